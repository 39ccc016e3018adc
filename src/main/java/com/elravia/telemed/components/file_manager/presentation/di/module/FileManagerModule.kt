/*
 * Binds the file feature's interfaces to their implementations so Dagger can supply them, each
 * scoped PerFeature so one instance lives as long as the FileManagerComponent. Qualifiers separate
 * bindings that share a type: the remote and local data stores both implement
 * IFileManagerDataStore and are told apart only by RemoteDataStore and LocalDataStore.
 */
package com.elravia.telemed.components.file_manager.presentation.di.module

import com.elravia.telemed.components.file_manager.data.FileManagerRepository
import com.elravia.telemed.components.file_manager.data.cache.FileManagerCache
import com.elravia.telemed.components.file_manager.data.cache.IFileManagerCache
import com.elravia.telemed.components.file_manager.data.network.FileManagerApi
import com.elravia.telemed.components.file_manager.data.network.IFileManagerApi
import com.elravia.telemed.components.file_manager.data.source.FileManagerDataStoreFactory
import com.elravia.telemed.components.file_manager.data.source.FileManagerLocalDataStore
import com.elravia.telemed.components.file_manager.data.source.FileManagerRemoteDataStore
import com.elravia.telemed.components.file_manager.data.source.IFileManagerDataStore
import com.elravia.telemed.components.file_manager.data.utils.FileManager
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
abstract class FileManagerModule {
    /**
     * Because of the Cache and Api qualifiers, injection points must carry the same annotation to
     * receive these bindings.
     */
    @Binds
    @Cache
    @PerFeature
    abstract fun bindFileManagerCache(cache: FileManagerCache): IFileManagerCache

    @Binds
    @Api
    @PerFeature
    abstract fun bindFileManagerApi(api: FileManagerApi): IFileManagerApi

    @Binds
    @Repository
    @PerFeature
    abstract fun bindFileManagerRepository(repository: FileManagerRepository): IFileManagerRepository

    /**
     * Without the qualifiers these two bindings of IFileManagerDataStore would clash as duplicate
     * bindings.
     */
    @Binds
    @RemoteDataStore
    @PerFeature
    abstract fun bindFileManagerRemoteDataStore(dataStore: FileManagerRemoteDataStore): IFileManagerDataStore

    @Binds
    @LocalDataStore
    @PerFeature
    abstract fun bindFileManagerLocalDataStore(dataStore: FileManagerLocalDataStore): IFileManagerDataStore

    @PerFeature
    abstract fun bindFileManagerDataStoreFactory(fileManagerDataStoreFactory: FileManagerDataStoreFactory): FileManagerDataStoreFactory

    /**
     * Unqualified, so any plain IFileManager request in this component gets FileManager; it is
     * also exposed through FileManagerComponentApi.
     */
    @Binds
    @PerFeature
    abstract fun bindFileManager(fileManager: FileManager): IFileManager
}
