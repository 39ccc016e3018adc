/*
 * Serves appointments from the network by delegating loadAppointment and listenAppointments to the
 * injected API, so results and errors come from its Single and Flowable. The cache operations
 * throw IllegalStateException when called, so a stored appointment has to be read or saved through
 * the local store.
 */
package com.elravia.telemed.components.appointment_crud.data.source

import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointment_crud.data.network.IAppointmentCrudApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class RemoteAppointmentCrudDataStore @Inject constructor(
        @Api private val api: IAppointmentCrudApi) : IAppointmentCrudDataStore {
    override fun loadAppointment(appointmentId: String): Single<AppointmentApiModel> = api.loadAppointment(appointmentId)

    override fun listenAppointments(userId: String): Flowable<AppointmentUpdateApiModel> = api.listenAppointments(userId)

    /**
     * These throw synchronously instead of returning an error Single or Completable, so a
     * subscriber's error handler never receives the failure.
     */
    override fun getAppointment(appointmentId: String): Single<AppointmentApiModel> = throw IllegalStateException("Not implemented")
    override fun saveAppointment(appointment: AppointmentApiModel): Completable = throw IllegalStateException("Not implemented")
}
