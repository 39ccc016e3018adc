/*
 * Describes queue data access: loading queue sizes once or live, streaming the four queue counts
 * and the filtered appointment counts, switching and observing the list type, and receiving
 * predictive dialer call updates.
 */
package com.elravia.telemed.components.appointment_queues.data.network

import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentQueueApi {

    /**
     * Completes after the sizes are loaded. The values themselves are read through the count flows
     * below.
     */
    fun getQueuesSizes(): Completable

    fun getWebSocketQueuesSizes(userId: String): Completable

    fun flowUnenforcedQueueCount(): Flowable<Int>

    fun flowEnforcedQueueCount(): Flowable<Int>

    fun flowEnforcedOngoingQueueCount(): Flowable<Int>

    fun flowEnforcedFetchQueueSize(): Flowable<Int>

    fun flowAppointmentCount(listType: String): Flowable<Int>

    fun setListType(type: String): Completable

    fun flowWebSocketListType(): Flowable<String>

    fun getListType(): Single<String>

    fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate>
}
