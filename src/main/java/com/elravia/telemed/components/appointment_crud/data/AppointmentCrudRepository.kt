/*
 * Routes appointment reads, writes and live updates to the remote or local store from the factory,
 * and converts between API models and domain models along the way. Live updates and fresh loads go
 * to the remote store, while getAppointment and saveAppointment use the local store. A saved
 * appointment is turned into its API model with reverse and read back through map, so the two stay
 * in step. Each call asks the factory for its store.
 */
package com.elravia.telemed.components.appointment_crud.data

import com.elravia.telemed.components.appointment_crud.data.mapper.AppointmentUpdateApiModelMapper
import com.elravia.telemed.components.appointment_crud.data.source.AppointmentCrudDataStoreFactory
import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdate
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.Appointment
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentCrudRepository @Inject constructor(
    private val factory: AppointmentCrudDataStoreFactory,
    private val appointmentApiModelMapper: AppointmentApiModelMapper,
    private val appointmentUpdateApiModelMapper: AppointmentUpdateApiModelMapper
) : IAppointmentCrudRepository {

    /**
     * Emits one mapped AppointmentUpdate for each item the remote stream for this user emits;
     * errors from the store pass through unmapped.
     */
    override fun listenAppointment(userId: String): Flowable<AppointmentUpdate> {
        return factory.remoteDataStore().listenAppointments(userId)
                .map(appointmentUpdateApiModelMapper::map)
    }

    /**
     * Same mapping as getAppointment below; the only difference is that this reads from the remote
     * store.
     */
    override fun loadAppointment(appointmentId: String): Single<Appointment> {
        return factory.remoteDataStore()
                .loadAppointment(appointmentId)
                .map(appointmentApiModelMapper::map)
    }

    override fun getAppointment(appointmentId: String): Single<Appointment> {
        return factory.localDataStore()
                .loadAppointment(appointmentId)
                .map(appointmentApiModelMapper::map)
    }

    /**
     * The domain object is turned back into the API model before storing, so getAppointment can
     * map it forward again.
     */
    override fun saveAppointment(appointment: Appointment): Completable {
        return factory.localDataStore()
                .saveAppointment(appointmentApiModelMapper.reverse(appointment))
    }
}
