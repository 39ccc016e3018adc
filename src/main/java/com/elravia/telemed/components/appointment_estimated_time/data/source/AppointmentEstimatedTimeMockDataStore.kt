/*
 * Supplies canned data through the data store contract without touching the network or a cache.
 * The fetch yields an empty list. The websocket stream emits one fixed list of three models after
 * a delay and then completes. The local streams never emit or finish, and the update completes at
 * once without storing anything.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.source

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppointmentEstimatedTimeMockDataStore @Inject constructor() : IAppointmentEstimatedTimeDataStore {

    /**
     * Ignores the ids; the list is created at subscription, so each subscriber gets its own empty
     * list.
     */
    override fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Single<List<AppointmentEstimatedTimeApiModel>> =
            Single.fromCallable {
                listOf<AppointmentEstimatedTimeApiModel>()
            }

    /**
     * Ignores the ids. The three models always carry the same ids and timestamps, with empty
     * message and colour. By default, delay schedules on RxJava's computation scheduler, so the
     * list arrives off the calling thread.
     */
    override fun flowAppointmentsEstimatedTimeWebSocket(appointmentsIds: List<String>): Flowable<List<AppointmentEstimatedTimeApiModel>> =
            Flowable.fromCallable {
                listOf(
                        AppointmentEstimatedTimeApiModel("8ff4ad34-da44-4ecb-97dc-1aad6de8729e", 1571141400000.toDouble(), "", ""),
                        AppointmentEstimatedTimeApiModel("faf09c14-7148-41d1-a6b9-4de8e6f1c109", 1571141700000.toDouble(), "", ""),
                        AppointmentEstimatedTimeApiModel("07ced1e4-ea2f-44f7-9a1e-cffb07195adb", 1571142480000.toDouble(), "", "")
                )
            }
                    .delay(15, TimeUnit.SECONDS)


    /**
     * never() keeps subscribers waiting with no item, error or completion, whereas empty() would
     * complete at once.
     */
    override fun flowAppointmentsEstimatedTimeLocal(): Flowable<List<AppointmentEstimatedTimeApiModel>> = Flowable.never()

    override fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Completable =
            Completable.complete()

    override fun flowLocalAppointmentsIds(): Flowable<List<String>> = Flowable.never()
}
