/*
 * Holds the local and remote prescription stores, which are selected by DI qualifiers, and hands
 * each one out unchanged. Callers pick the store that supports the operation they need. The
 * instance is shared within the PerFeature scope.
 */
package com.elravia.telemed.components.appointments.data.source.prescription

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class PrescriptionsDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: IPrescriptionsDataStore, @RemoteDataStore private val remoteDataStore: IPrescriptionsDataStore) {

    fun localDataStore(): IPrescriptionsDataStore = localDataStore

    fun remoteDataStore(): IPrescriptionsDataStore = remoteDataStore
}
