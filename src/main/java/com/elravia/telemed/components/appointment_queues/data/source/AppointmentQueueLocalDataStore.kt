/*
 * Offline implementation of the appointment-queue store, reading from the injected cache. Only
 * flowListType and flowAppointmentCount delegate to the cache; every other operation throws
 * IllegalStateException. A caller that reaches this store through the factory while offline can
 * therefore use only those two.
 */
package com.elravia.telemed.components.appointment_queues.data.source

import com.elravia.telemed.components.appointment_queues.data.cache.IAppointmentQueueCache
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentQueueLocalDataStore @Inject constructor(
    @Cache private val cache: IAppointmentQueueCache
) : IAppointmentQueueDataStore {

    /**
     * The return type Nothing still satisfies the interface, since Nothing is a subtype of every
     * type. The exception is thrown when the method is called, before any Rx object exists, so an
     * onError handler further down will not see it.
     */
    override fun switchListType(type: String): Nothing =
        throw IllegalStateException("Unsupported operation")

    override fun flowWebSocketListType(): Nothing =
        throw IllegalStateException("Unsupported operation")

    override fun flowListType(): Flowable<String> =
        cache.flowListType()

    override fun getListType(): Single<String> =
        throw IllegalStateException("Unsupported operation")

    /**
     * listType is passed through unchanged, and the cache decides which values it accepts.
     */
    override fun flowAppointmentCount(listType: String): Flowable<Int> =
        cache.flowAppointmentCount(listType)

    override fun flowUnenforcedQueueCount(): Flowable<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowEnforcedQueueCount(): Flowable<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowEnforcedOngoingQueueCount(): Flowable<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowEnforcedFetchQueueSize(): Flowable<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun getWebSocketQueuesSizes(userId: String): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun getQueuesSizes(): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate> =
        throw IllegalStateException("Unsupported operation")
}
