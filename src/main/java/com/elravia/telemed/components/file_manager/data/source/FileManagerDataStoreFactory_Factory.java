/*
 * Builds FileManagerDataStoreFactory objects for Dagger from a remote and a local
 * IFileManagerDataStore provider, and resolves both on every get() call.
 */
package com.elravia.telemed.components.file_manager.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileManagerDataStoreFactory_Factory implements Factory<FileManagerDataStoreFactory> {
  // Both fields share one type, so which provider is remote and which is local rests only on
  // argument position.
  private final Provider<IFileManagerDataStore> remoteDataStoreProvider;

  private final Provider<IFileManagerDataStore> localDataStoreProvider;

  public FileManagerDataStoreFactory_Factory(
      Provider<IFileManagerDataStore> remoteDataStoreProvider,
      Provider<IFileManagerDataStore> localDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public FileManagerDataStoreFactory get() {
    // The remote store is resolved before the local one.
    return newInstance(remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  // Swapping the two arguments still compiles, but the data store factory then gets its remote and
  // local stores reversed.
  public static FileManagerDataStoreFactory_Factory create(
      Provider<IFileManagerDataStore> remoteDataStoreProvider,
      Provider<IFileManagerDataStore> localDataStoreProvider) {
    return new FileManagerDataStoreFactory_Factory(remoteDataStoreProvider, localDataStoreProvider);
  }

  public static FileManagerDataStoreFactory newInstance(IFileManagerDataStore remoteDataStore,
      IFileManagerDataStore localDataStore) {
    return new FileManagerDataStoreFactory(remoteDataStore, localDataStore);
  }
}
