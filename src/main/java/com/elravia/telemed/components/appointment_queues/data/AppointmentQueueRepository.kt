/*
 * Routes each appointment-queue request to a data store obtained from the injected factory and
 * holds no state of its own. Only the appointment count depends on network state: every
 * network-state emission re-subscribes to the store that retrieveDataStore returns at that moment.
 * Observing the list type reads the local store. All other calls, including the one-shot list-type
 * fetch and the list-type switch, go to the remote store.
 */
package com.elravia.telemed.components.appointment_queues.data

import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueDataStoreFactory
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.data.previder.NetworkProvider

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentQueueRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
    private val dataStoreFactory: AppointmentQueueDataStoreFactory
) : IAppointmentQueueRepository {

    override fun flowAppointmentCount(listType: String): Flowable<Int> {
        // switchMap disposes the previous count stream whenever network state emits, so counts
        // from two stores never interleave. For example, after an offline and then an online
        // emission, only the store chosen on the last emission keeps reporting.
        return networkProvider.flowNetworkState()
            .switchMap {
                dataStoreFactory.retrieveDataStore().flowAppointmentCount(listType)
            }
    }

    override fun getWebSocketQueuesSizes(userId: String): Completable {
        return dataStoreFactory.remoteDataStore()
            .getWebSocketQueuesSizes(userId)
    }

    override fun flowUnenforcedQueueCount(): Flowable<Int> {
        return dataStoreFactory.remoteDataStore()
            .flowUnenforcedQueueCount()
    }

    override fun flowEnforcedQueueCount(): Flowable<Int> {
        return dataStoreFactory.remoteDataStore()
            .flowEnforcedQueueCount()
    }

    override fun flowEnforcedOngoingQueueCount(): Flowable<Int> {
        return dataStoreFactory.remoteDataStore()
            .flowEnforcedOngoingQueueCount()
    }

    override fun flowEnforcedFetchQueueSize(): Flowable<Int> {
        return dataStoreFactory.remoteDataStore()
            .flowEnforcedFetchQueueSize()
    }

    override fun getQueuesSizes(): Completable {
        return dataStoreFactory.remoteDataStore()
            .getQueuesSizes()
    }

    override fun getListType(): Single<String> {
        return dataStoreFactory.remoteDataStore()
            .getListType()
    }

    /**
     * This is the only call backed by the local store; getListType and flowWebSocketListType read
     * the same kind of value from the remote store, so keep that split in mind when changing
     * list-type sources.
     */
    override fun flowListType(): Flowable<String> {
        return dataStoreFactory.localDataStore()
            .flowListType()
    }

    override fun flowWebSocketListType(): Flowable<String> {
        return dataStoreFactory.remoteDataStore()
            .flowWebSocketListType()
    }

    override fun switchListType(type: String): Completable {
        return dataStoreFactory.remoteDataStore().switchListType(type)
    }

    /**
     * The enabled service ids are passed through unchanged; any filtering is left to the remote
     * store.
     */
    override fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate> {
        return dataStoreFactory.remoteDataStore()
            .flowPredictiveDialerCallUpdate(enabledServiceIds)
    }
}
