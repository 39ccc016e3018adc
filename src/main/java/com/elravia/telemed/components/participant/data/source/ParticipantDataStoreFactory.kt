/*
 * Hands out the local or the remote participant data store and can choose between them by network
 * state. Both stores come in through qualifiers and are kept for the factory's lifetime, which the
 * PerFeature scope ties to the feature component.
 */
package com.elravia.telemed.components.participant.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class ParticipantDataStoreFactory @Inject constructor(
    @LocalDataStore private val localParticipantDataStore: IParticipantDataStore,
    @RemoteDataStore private val remoteParticipantDataStore: IParticipantDataStore,
    private val networkProvider: NetworkProvider
) {

    fun localDataStore(): IParticipantDataStore {
        return localParticipantDataStore
    }

    fun remoteDataStore(): IParticipantDataStore {
        return remoteParticipantDataStore
    }

    /**
     * Connectivity is checked on every call, so the result can change between calls: online gives
     * the remote store, offline the local one.
     */
    fun retrieveDataStore(): IParticipantDataStore {
        return if (networkProvider.isOnline()) {
            remoteDataStore()
        } else {
            localDataStore()
        }
    }
}
