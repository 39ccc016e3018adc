/*
 * Creates ChatMessageAttributeMapper objects, resolving their single FileMetaDataMapper dependency
 * through the stored provider each time get() runs.
 */
package com.elravia.telemed.patient.chat.presentation.mapper;

import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageAttributeMapper_Factory implements Factory<ChatMessageAttributeMapper> {
  private final Provider<FileMetaDataMapper> fileMetaDataMapperProvider;

  public ChatMessageAttributeMapper_Factory(
      Provider<FileMetaDataMapper> fileMetaDataMapperProvider) {
    this.fileMetaDataMapperProvider = fileMetaDataMapperProvider;
  }

  @Override
  public ChatMessageAttributeMapper get() {
    // A new mapper is built on every call, while the FileMetaDataMapper inside it may be shared,
    // depending on its provider.
    return newInstance(fileMetaDataMapperProvider.get());
  }

  public static ChatMessageAttributeMapper_Factory create(
      Provider<FileMetaDataMapper> fileMetaDataMapperProvider) {
    return new ChatMessageAttributeMapper_Factory(fileMetaDataMapperProvider);
  }

  /**
   * Builds the mapper directly from an already-resolved FileMetaDataMapper; get() also goes
   * through this method.
   */
  public static ChatMessageAttributeMapper newInstance(FileMetaDataMapper fileMetaDataMapper) {
    return new ChatMessageAttributeMapper(fileMetaDataMapper);
  }
}
