/*
 * Hands out one of three injected filter-list stores, each picked by a qualifier: local, default
 * or remote. Callers either ask for a specific store directly or let retrieveDataStore choose
 * between remote and local based on the current network state. The factory holds no state besides
 * these references.
 */
package com.elravia.telemed.components.filters.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.DefaultDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class FilterListDataStoreFactory @Inject constructor(
    @param:LocalDataStore private val localDataStore: IFilterListDataStore,
    @param:DefaultDataStore private val defaultDataStore: IFilterListDataStore,
    @param:RemoteDataStore private val remoteDataStore: IFilterListDataStore,
    private val networkProvider: NetworkProvider
) {


    fun localDataStore(): IFilterListDataStore {
        return localDataStore
    }

    fun defaultDataStore(): IFilterListDataStore {
        return defaultDataStore
    }

    fun remoteDataStore(): IFilterListDataStore {
        return remoteDataStore
    }

    /**
     * Connectivity is checked on every call, so the result can change between calls, and the
     * default store is never chosen here. The remote store only serves getServiceList and
     * getServiceFilterList; every other operation on it throws. That means the online branch is
     * usable only for those two reads.
     */
    fun retrieveDataStore(): IFilterListDataStore {
        return if (networkProvider.isOnline()) {
            remoteDataStore()
        } else {
            localDataStore()
        }
    }

}
