/*
 * Contract for the appointment queue data. It returns a Single for a one-shot read of the list
 * type and a Completable for commands that switch the type or request sizes. It returns a Flowable
 * for streams that callers observe over time. The request methods emit nothing, so results such as
 * counts reach callers through the flow methods.
 */
package com.elravia.telemed.components.appointment_queues.domain.repository

import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentQueueRepository {

    fun getListType(): Single<String>
    fun switchListType(type: String): Completable
    fun getQueuesSizes(): Completable
    fun getWebSocketQueuesSizes(userId: String): Completable
    fun flowListType(): Flowable<String>
    fun flowWebSocketListType(): Flowable<String>
    fun flowAppointmentCount(listType: String): Flowable<Int>
    fun flowUnenforcedQueueCount(): Flowable<Int>
    fun flowEnforcedQueueCount(): Flowable<Int>
    fun flowEnforcedOngoingQueueCount(): Flowable<Int>
    fun flowEnforcedFetchQueueSize(): Flowable<Int>
    /**
     * The stream is scoped by the given service id list; what an empty list yields depends on the
     * implementation.
     */
    fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate>

}
