/*
 * Holds four independent integer counters in BehaviorSubjects that start at 0, and gives each one
 * a post method that pushes a new value and a flow method that streams it. Producers call post.
 * Any subscriber of the matching flow first receives the current value and then every later one.
 */
package com.elravia.telemed.components.appointment_queues.data.provider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class AppointmentQueueCountProvider {

    /**
     * Because of createDefault(0), a subscriber that arrives before any post sees 0 instead of
     * waiting; after postUnenforcedQueueCount(5), a new subscriber gets 5 at once.
     */
    private val unenforcedQueueCountSubject: BehaviorSubject<Int> =
            BehaviorSubject.createDefault(0)

    private val enforcedQueueCountSubject: BehaviorSubject<Int> =
            BehaviorSubject.createDefault(0)

    private val enforcedOngoingQueueCountSubject: BehaviorSubject<Int> =
            BehaviorSubject.createDefault(0)

    private val enforcedFetchQueueSizeSubject: BehaviorSubject<Int> =
            BehaviorSubject.createDefault(0)

    fun flowUnenforcedQueueCount(): Flowable<Int> {
        // LATEST keeps only the newest pending value for a slow subscriber, so posts of 3, 4 and 5
        // in quick succession may reach it as just 5.
        return unenforcedQueueCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postUnenforcedQueueCount(count: Int) {
        unenforcedQueueCountSubject.onNext(count)
    }

    fun flowEnforcedQueueCount(): Flowable<Int> {
        return enforcedQueueCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postEnforcedQueueCount(count: Int) {
        enforcedQueueCountSubject.onNext(count)
    }

    fun flowEnforcedOngoingQueueCount(): Flowable<Int> {
        return enforcedOngoingQueueCountSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postEnforcedOngoingQueueCount(count: Int) {
        enforcedOngoingQueueCountSubject.onNext(count)
    }

    fun flowEnforcedFetchQueueSize(): Flowable<Int> {
        return enforcedFetchQueueSizeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun postEnforcedFetchQueueSize(count: Int) {
        enforcedFetchQueueSizeSubject.onNext(count)
    }
}
