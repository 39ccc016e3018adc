/*
 * Hands out the two ISessionDataStore implementations, chosen by the LocalDataStore and
 * RemoteDataStore qualifiers, so a caller picks which one should serve each call.
 */
package com.elravia.telemed.components.session.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import javax.inject.Inject

class SessionDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: ISessionDataStore,
                                                  @RemoteDataStore private val remoteDataStore: ISessionDataStore) {

    fun localDataStore(): ISessionDataStore = localDataStore

    fun remoteDataStore(): ISessionDataStore = remoteDataStore
}
