/*
 * Holds the two IFileManagerDataStore implementations injected under the RemoteDataStore and
 * LocalDataStore qualifiers and returns either one unchanged, so callers choose a source by method
 * rather than by qualifier.
 */
package com.elravia.telemed.components.file_manager.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import javax.inject.Inject

class FileManagerDataStoreFactory @Inject constructor(
    @param:RemoteDataStore private val remoteDataStore: IFileManagerDataStore,
    @param:LocalDataStore private val localDataStore: IFileManagerDataStore
) {

    fun remoteDataStore(): IFileManagerDataStore {
        return remoteDataStore
    }

    fun localDataStore(): IFileManagerDataStore {
        return localDataStore
    }
}
