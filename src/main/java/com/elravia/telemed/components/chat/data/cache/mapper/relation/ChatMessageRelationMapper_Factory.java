/*
 * A Dagger factory for ChatMessageRelationMapper, which depends on FileMetaDataEntityMapper from
 * the appointments cache mapper package. Each get call fetches that mapper from the stored
 * Provider and passes it to newInstance. The provider decides whether it is shared. create wraps a
 * given provider in a new factory every time it is called.
 */
package com.elravia.telemed.components.chat.data.cache.mapper.relation;

import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageRelationMapper_Factory implements Factory<ChatMessageRelationMapper> {
  private final Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider;

  public ChatMessageRelationMapper_Factory(
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider) {
    this.fileMetaDataEntityMapperProvider = fileMetaDataEntityMapperProvider;
  }

  @Override
  public ChatMessageRelationMapper get() {
    return newInstance(fileMetaDataEntityMapperProvider.get());
  }

  public static ChatMessageRelationMapper_Factory create(
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider) {
    return new ChatMessageRelationMapper_Factory(fileMetaDataEntityMapperProvider);
  }

  public static ChatMessageRelationMapper newInstance(
      FileMetaDataEntityMapper fileMetaDataEntityMapper) {
    return new ChatMessageRelationMapper(fileMetaDataEntityMapper);
  }
}
