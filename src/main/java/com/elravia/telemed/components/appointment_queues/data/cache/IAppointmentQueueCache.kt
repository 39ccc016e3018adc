package com.elravia.telemed.components.appointment_queues.data.cache

import io.reactivex.Flowable

interface IAppointmentQueueCache {
    /**
     * Observe number of appointments on the queue
     */
    fun flowAppointmentCount(listType: String): Flowable<Int>

    /**
     * Observe the current list type
     */
    fun flowListType(): Flowable<String>
}
