/*
 * Holds the mock, remote and local IUserUpdateDataStore instances, which qualifier annotations
 * tell apart at injection. It returns them unchanged, so callers choose the source for each
 * operation.
 */
package com.elravia.telemed.components.user_update.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import javax.inject.Inject

class UserUpdateDataStoreFactory @Inject constructor(
    @MockDataStore private val mockDataStore: IUserUpdateDataStore,
    @RemoteDataStore private val remoteDataStore: IUserUpdateDataStore,
    @LocalDataStore private val localDataStore: IUserUpdateDataStore
) {

    fun mockDataStore(): IUserUpdateDataStore = mockDataStore

    fun remoteDataStore(): IUserUpdateDataStore = remoteDataStore

    fun localDataStore(): IUserUpdateDataStore = localDataStore
}
