/*
 * Serves appointments from a cache. getAppointment and saveAppointment pass straight through to
 * the injected cache and return its Single and Completable unchanged. Loading by id and listening
 * for updates throw IllegalStateException as soon as they are called, so callers must send those
 * through the remote store.
 */
package com.elravia.telemed.components.appointment_crud.data.source

import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCrudCache
import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class LocalAppointmentCrudDataStore @Inject constructor(@Cache private val cache: IAppointmentCrudCache) :
        IAppointmentCrudDataStore {
    /**
     * The exception is thrown when the method is called, before any Single exists, so it bypasses
     * onError handlers downstream.
     */
    override fun loadAppointment(appointmentId: String): Single<AppointmentApiModel> = throw IllegalStateException("Not implemented")

    override fun getAppointment(appointmentId: String): Single<AppointmentApiModel> = cache.getAppointment(appointmentId)

    override fun saveAppointment(appointment: AppointmentApiModel): Completable = cache.saveAppointment(appointment)

    override fun listenAppointments(userId: String): Flowable<AppointmentUpdateApiModel> = throw IllegalStateException("Not implemented")
}
