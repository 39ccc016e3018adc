/*
 * Supplies FileManagerRemoteDataStore objects for Dagger, each built around the IFileManagerApi
 * that the stored provider returns when get() runs.
 */
package com.elravia.telemed.components.file_manager.data.source;

import com.elravia.telemed.components.file_manager.data.network.IFileManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileManagerRemoteDataStore_Factory implements Factory<FileManagerRemoteDataStore> {
  // Kept as a provider so the API is not resolved until a data store is requested.
  private final Provider<IFileManagerApi> fileManagerApiProvider;

  public FileManagerRemoteDataStore_Factory(Provider<IFileManagerApi> fileManagerApiProvider) {
    this.fileManagerApiProvider = fileManagerApiProvider;
  }

  @Override
  public FileManagerRemoteDataStore get() {
    // Each call builds a new data store; the API object may be shared, depending on the provider's
    // scope.
    return newInstance(fileManagerApiProvider.get());
  }

  public static FileManagerRemoteDataStore_Factory create(
      Provider<IFileManagerApi> fileManagerApiProvider) {
    return new FileManagerRemoteDataStore_Factory(fileManagerApiProvider);
  }

  public static FileManagerRemoteDataStore newInstance(IFileManagerApi fileManagerApi) {
    return new FileManagerRemoteDataStore(fileManagerApi);
  }
}
