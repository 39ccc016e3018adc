/*
 * Serves queue data from local sources. Appointment counts come from one database DAO per list
 * type, and the current list type comes from the session manager's subject.
 */
package com.elravia.telemed.components.appointment_queues.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.core.IJwtSessionManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class AppointmentQueueCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val sessionManager: IJwtSessionManager
) :
    IAppointmentQueueCache {

    override fun flowAppointmentCount(listType: String): Flowable<Int> {
        // Keys must match the strings produced by getListType, plus "ARCHIVE". Any other value
        // throws as soon as this method is called, before a Flowable exists, rather than arriving
        // as onError.
        return when (listType) {
            "ARCHIVE" -> database.sortedArchiveAppointmentIdDao()
                .flowAppointmentCount()
            "UNENFORCED" -> database.sortedUnenforcedAppointmentIdDao()
                .flowAppointmentCount()
            "ENFORCED" -> database.sortedEnforcedAppointmentIdDao()
                .flowAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    override fun flowListType(): Flowable<String> {
        // LATEST keeps only the newest type for a slow subscriber, and distinctUntilChanged drops
        // repeats, so setting ENFORCED twice emits once.
        return sessionManager.queueEnforcementTypeSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
    }
}
