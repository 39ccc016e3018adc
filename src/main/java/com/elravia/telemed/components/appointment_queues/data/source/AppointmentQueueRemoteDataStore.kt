/*
 * Network implementation of the appointment-queue store. Each method forwards its arguments
 * unchanged to the injected API and returns the API's Rx type as is, adding no caching, retry or
 * threading. Through it, callers can switch the list type on the server and stream the list type,
 * appointment counts, queue sizes and predictive-dialer call updates.
 */
package com.elravia.telemed.components.appointment_queues.data.source

import com.elravia.telemed.components.appointment_queues.data.network.IAppointmentQueueApi
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentQueueRemoteDataStore @Inject constructor(
    @Api private val api: IAppointmentQueueApi
) : IAppointmentQueueDataStore {

    override fun switchListType(type: String): Completable =
        api.setListType(type)

    override fun flowWebSocketListType(): Flowable<String> =
        api.flowWebSocketListType()

    /**
     * This is the only operation not offered remotely, and it throws IllegalStateException when
     * called. Here the current type comes from getListType as a single value or from
     * flowWebSocketListType as a stream, while the local store serves flowListType.
     */
    override fun flowListType(): Nothing =
        throw IllegalStateException("Unsupported operation")

    override fun getListType(): Single<String> =
        api.getListType()

    override fun flowAppointmentCount(listType: String): Flowable<Int> =
        api.flowAppointmentCount(listType)

    override fun flowUnenforcedQueueCount(): Flowable<Int> =
        api.flowUnenforcedQueueCount()

    override fun flowEnforcedQueueCount(): Flowable<Int> =
        api.flowEnforcedQueueCount()

    override fun flowEnforcedOngoingQueueCount(): Flowable<Int> =
        api.flowEnforcedOngoingQueueCount()

    override fun flowEnforcedFetchQueueSize(): Flowable<Int> =
        api.flowEnforcedFetchQueueSize()

    override fun getWebSocketQueuesSizes(userId: String): Completable =
        api.getWebSocketQueuesSizes(userId)

    override fun getQueuesSizes(): Completable =
        api.getQueuesSizes()

    override fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate> =
        api.flowPredictiveDialerCallUpdate(enabledServiceIds)
}
