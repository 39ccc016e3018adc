/*
 * Keeps three appointment counters (unenforced, enforced ongoing and archive) in BehaviorSubjects
 * seeded with 0, each with post and flow methods. A lookup also picks one of the flows from a
 * list-type string. The subjects are public, so code holding this provider can also push values
 * into them or subscribe to them directly, without going through the post and flow methods.
 */
package com.elravia.telemed.components.appointment_queues.data.provider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class FilteredAppointmentCountProvider {

    val unenforcedAppointmentCountSubject: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(0)

    val enforcedOngoingAppointmentCountSubject: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(0)

    val archiveAppointmentCountSubject: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(0)

    fun flowUnenforcedAppointmentCount(): Flowable<Int> {
        return unenforcedAppointmentCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postUnenforcedAppointmentCount(count: Int) {
        unenforcedAppointmentCountSubject.onNext(count)
    }

    fun flowEnforcedOngoingAppointmentCount(): Flowable<Int> {
        return enforcedOngoingAppointmentCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postEnforcedOngoingAppointmentCount(count: Int) {
        enforcedOngoingAppointmentCountSubject.onNext(count)
    }

    fun flowArchiveAppointmentCount(): Flowable<Int> {
        return archiveAppointmentCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postArchiveAppointmentCount(count: Int) {
        archiveAppointmentCountSubject.onNext(count)
    }

    fun flowAppointmentCountByType(listType: String): Flowable<Int> {
        // The strings must match exactly, and "ENFORCED" maps to the ongoing counter. Any other
        // value, including lowercase "enforced", throws IllegalStateException when this method is
        // called rather than through the returned Flowable.
        return when (listType) {
            "UNENFORCED" -> flowUnenforcedAppointmentCount()
            "ENFORCED" -> flowEnforcedOngoingAppointmentCount()
            "ARCHIVE" -> flowArchiveAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }
}
