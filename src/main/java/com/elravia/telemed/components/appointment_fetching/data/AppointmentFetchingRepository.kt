/*
 * Fetches appointments through the remote data store, maps each returned API model to a domain
 * Appointment, and saves it through the push repository before reporting the result. The timeout
 * and keep-fetching calls go straight to the remote store. The current fetching appointment is
 * observed from the local store instead. Stores are taken from the factory on each call, so
 * nothing is held here beyond the injected collaborators.
 */
package com.elravia.telemed.components.appointment_fetching.data

import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingDataStoreFactory
import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentFetchingRepository @Inject constructor(private val dataStoreFactory: AppointmentFetchingDataStoreFactory,
                                                        private val appointmentApiModelMapper: AppointmentApiModelMapper,
                                                        @Repository private val appointmentPushRepository: IAppointmentPushRepository) : IAppointmentFetchingRepository {

    /**
     * Emits the first element of what updateAppointment returns, so the Single succeeds only after
     * the fetched appointment has been saved; an empty result makes first() throw and the Single
     * fail.
     */
    override fun fetchUnenforcedAppointment(appointmentId: String): Single<String> {
        return dataStoreFactory.remoteDataStore().fetchUnenforcedAppointment(appointmentId)
                .flatMap {
                    val appointment = appointmentApiModelMapper.map(it)
                    //save appointment
                    appointmentPushRepository.updateAppointment(appointment)
                            .map { it.first() }
                }
    }

    /**
     * Follows the same map-then-save path as the unenforced fetch, but the remote store picks the
     * appointment, so no id is passed.
     */
    override fun fetchEnforcedAppointment(): Single<String> {
        return dataStoreFactory.remoteDataStore().fetchEnforcedAppointment()
                .flatMap {
                    val appointment = appointmentApiModelMapper.map(it)
                    //save appointment
                    appointmentPushRepository.updateAppointment(appointment)
                            .map { it.first() }
                }
    }

    /**
     * Completes once the updated appointment returned by the remote call has been saved; the value
     * the save emits is dropped.
     */
    override fun unfetchAppointment(appointmentId: String): Completable {
        return dataStoreFactory.remoteDataStore().unfetchAppointment(appointmentId)
                .flatMap {
                    val appointment = appointmentApiModelMapper.map(it)
                    appointmentPushRepository.updateAppointment(appointment)
                }
                .ignoreElement()
    }

    override fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String> {
        return dataStoreFactory.remoteDataStore().flowAppointmentFetchingTimedOut(appointmentId)
    }

    override fun keepFetchingAppointment(appointmentId: String): Completable {
        return dataStoreFactory.remoteDataStore().keepFetchingAppointment(appointmentId)
    }

    /**
     * An empty local value stays empty and a present one is mapped; get() is asserted non-null
     * because isPresent was just checked.
     */
    override fun flowFetchingAppointment(): Flowable<Optional<Appointment>> {
        return dataStoreFactory.localDataStore().flowFetchingAppointment().map {
            if (it.isPresent) {
                Optional.of(appointmentApiModelMapper.map(it.get()!!))
            } else {
                Optional.empty<Appointment>()
            }
        }
    }
}
