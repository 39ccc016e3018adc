/*
 * Supplies FileManagerLocalDataStore objects for Dagger, each wrapping the IFileManagerCache that
 * the stored provider returns when get() runs.
 */
package com.elravia.telemed.components.file_manager.data.source;

import com.elravia.telemed.components.file_manager.data.cache.IFileManagerCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileManagerLocalDataStore_Factory implements Factory<FileManagerLocalDataStore> {
  private final Provider<IFileManagerCache> fileManagerCacheProvider;

  // There is no null check, so a null provider shows up only as a NullPointerException when get()
  // calls it.
  public FileManagerLocalDataStore_Factory(Provider<IFileManagerCache> fileManagerCacheProvider) {
    this.fileManagerCacheProvider = fileManagerCacheProvider;
  }

  @Override
  public FileManagerLocalDataStore get() {
    return newInstance(fileManagerCacheProvider.get());
  }

  public static FileManagerLocalDataStore_Factory create(
      Provider<IFileManagerCache> fileManagerCacheProvider) {
    return new FileManagerLocalDataStore_Factory(fileManagerCacheProvider);
  }

  // Builds the data store directly from a cache, for use outside Dagger's provider chain.
  public static FileManagerLocalDataStore newInstance(IFileManagerCache fileManagerCache) {
    return new FileManagerLocalDataStore(fileManagerCache);
  }
}
