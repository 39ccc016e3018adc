/*
 * Reads appointment closing data from the local store and sends cancel or close requests to the
 * remote store, mapping each result to domain models. After a remote cancel or close, the returned
 * appointment is mapped and passed to the push repository's updateAppointment. The resulting
 * Completable finishes only when that update finishes.
 */
package com.elravia.telemed.components.appointment_close.data

import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataApiModelMapper
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseDataStoreFactory
import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Appointment close repository. Mainly for close appointment.
 */
class AppointmentCloseRepository @Inject constructor(
        private val dataStoreFactory: AppointmentCloseDataStoreFactory,
        @Repository private val appointmentPushRepository: IAppointmentPushRepository,
        private val appointmentClosingDataApiModelMapper: AppointmentClosingDataApiModelMapper,
        private val appointmentApiModelMapper: AppointmentApiModelMapper
) : IAppointmentCloseRepository {

    /**
     * Performs a one-shot local read, mapped to the domain model.
     */
    override fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingData> {
        return dataStoreFactory.localDataStore()
                .getAppointmentClosingDataById(appointmentId)
                .map { appointmentClosingDataApiModelMapper.map(it) }
    }

    /**
     * Works like the single read but emits again each time the local stream emits.
     */
    override fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingData> {
        return dataStoreFactory.localDataStore()
                .flowAppointmentClosingDataById(appointmentId)
                .map { appointmentClosingDataApiModelMapper.map(it) }
    }

    /**
     * Fails if either the remote cancel or the follow-up update fails, so a server-side success
     * can still surface as an error.
     */
    override fun cancelAppointment(appointmentId: String): Completable {
        return dataStoreFactory.remoteDataStore().cancelAppointment(appointmentId)
                .map { appointmentApiModelMapper.map(it) }
                .flatMap { appointmentPushRepository.updateAppointment(it) }
                .ignoreElement()
    }

    /**
     * Uses the same chain as cancelAppointment, with reason forwarded unchanged to the remote
     * close call.
     */
    override fun closeAppointment(appointmentId: String, reason: Int): Completable {
        return dataStoreFactory.remoteDataStore().closeAppointment(appointmentId, reason)
                .map { appointmentApiModelMapper.map(it) }
                .flatMap { appointmentPushRepository.updateAppointment(it) }
                .ignoreElement()
    }
}
