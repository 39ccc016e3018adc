/*
 * Passes each network operation straight to the injected IAppointmentFetchingApi. It adds no
 * caching, mapping or error handling, so API errors such as KeepFetchingAppointmentException reach
 * callers unchanged. flowFetchingAppointment and updateFetchingAppointment throw
 * IllegalStateException when called. Those two operations are implemented by the local data store.
 */
package com.elravia.telemed.components.appointment_fetching.data.source

import com.elravia.telemed.components.appointment_fetching.data.network.IAppointmentFetchingApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentFetchingRemoteDataStore @Inject constructor(
    @Api private val appointmentFetchingApi: IAppointmentFetchingApi
) : IAppointmentFetchingDataStore {

    override fun fetchUnenforcedAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return appointmentFetchingApi.fetchUnenforcedAppointment(appointmentId)
    }

    override fun fetchEnforcedAppointment(): Single<AppointmentApiModel> {
        return appointmentFetchingApi.fetchEnforcedAppointment()
    }

    override fun unfetchAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return appointmentFetchingApi.unfetchAppointment(appointmentId)
    }

    override fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String> {
        return appointmentFetchingApi.flowAppointmentFetchingTimedOut(appointmentId)
    }

    override fun keepFetchingAppointment(appointmentId: String): Completable {
        return appointmentFetchingApi.keepFetchingAppointment(appointmentId)
    }

    /**
     * Throws at call time instead of returning a failing stream, so callers get the exception
     * before any subscription exists.
     */
    override fun flowFetchingAppointment(): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun updateFetchingAppointment(appointment: AppointmentApiModel): Nothing {
        throw IllegalStateException("Operation not supported")
    }
}
