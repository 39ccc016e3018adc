/*
 * Gives fixed responses without touching the network or cache. Keep and update complete at once,
 * the fetching-appointment stream never emits, and the timeout stream emits the given id once
 * after one minute. Fetching, enforced fetching and unfetching throw IllegalStateException when
 * called.
 */
package com.elravia.telemed.components.appointment_fetching.data.source

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AppointmentFetchingMockDataStore @Inject constructor() : IAppointmentFetchingDataStore {

    override fun fetchUnenforcedAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun fetchEnforcedAppointment(): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun unfetchAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String> {
        // Emits the given id a single time, one minute after subscription, and then completes.
        return Flowable.fromCallable(object : Callable<String> {
            override fun call(): String {
                return appointmentId
            }
        })
            .delay(1, TimeUnit.MINUTES)
    }

    override fun keepFetchingAppointment(appointmentId: String): Completable {
        return Completable.complete()
    }

    override fun flowFetchingAppointment(): Flowable<Optional<AppointmentApiModel?>> {
        // Never emits, errors or completes, so subscribers wait until they dispose.
        return Flowable.never()
    }

    override fun updateFetchingAppointment(appointment: AppointmentApiModel): Completable {
        return Completable.complete()
    }
}
