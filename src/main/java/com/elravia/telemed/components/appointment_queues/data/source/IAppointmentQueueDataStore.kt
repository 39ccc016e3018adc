/*
 * Common contract for the remote and local appointment-queue stores that the factory chooses
 * between. It covers switching and reading the list type, count and queue-size streams,
 * size-refresh requests and predictive-dialer updates.
 */
package com.elravia.telemed.components.appointment_queues.data.source

import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentQueueDataStore {

    /**
     * Neither implementation supports every method here, so a call may throw IllegalStateException
     * depending on which store the factory returned.
     */
    fun switchListType(type: String): Completable

    fun flowWebSocketListType(): Flowable<String>

    fun flowListType(): Flowable<String>

    fun getListType(): Single<String>

    fun flowAppointmentCount(listType: String): Flowable<Int>

    fun flowUnenforcedQueueCount(): Flowable<Int>

    fun flowEnforcedQueueCount(): Flowable<Int>

    fun flowEnforcedOngoingQueueCount(): Flowable<Int>

    fun flowEnforcedFetchQueueSize(): Flowable<Int>

    fun getWebSocketQueuesSizes(userId: String): Completable

    fun getQueuesSizes(): Completable

    fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate>
}
