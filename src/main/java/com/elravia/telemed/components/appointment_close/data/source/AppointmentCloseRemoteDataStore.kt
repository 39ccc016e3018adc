/*
 * Forwards cancel and close requests to the injected API and returns its Singles unchanged, with
 * no caching or retry here. The two closing-data reads throw IllegalStateException immediately,
 * before any Single or Flowable exists. This is the local store with the roles reversed.
 */
package com.elravia.telemed.components.appointment_close.data.source

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointment_close.network.IAppointmentCloseApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentCloseRemoteDataStore @Inject constructor(@param:Api private val api: IAppointmentCloseApi) : IAppointmentCloseDataStore {

    override fun cancelAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return api.cancelAppointment(appointmentId)
    }

    /**
     * The reason code reaches the API as given; nothing here checks its range.
     */
    override fun closeAppointment(appointmentId: String, reason: Int): Single<AppointmentApiModel> {
        return api.closeAppointment(appointmentId, reason)
    }

    override fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingDataApiModel> {
        // Thrown synchronously, so subscribing is never reached; closing data has to be read from
        // a store that supports it.
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingDataApiModel> {
        throw IllegalStateException("Unsupported operation")
    }
}
