/*
 * Keeps the upcoming-appointments list in sync by reading the remote list first and then the live
 * websocket updates, and storing the order of each list locally. Every appointment that arrives is
 * also passed to the push repository. The card list is read from the local data store, and
 * refreshes are handed to that same store.
 */
package com.elravia.telemed.components.appointment_upcoming.data

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class UpcomingAppointmentRepository @Inject constructor(
        private val dataStoreFactory: UpcomingAppointmentDataStoreFactory,
        private val appointmentCardApiModelMapper: AppointmentCardApiModelMapper,
        private val appointmentApiModelMapper: AppointmentApiModelMapper,
        @Repository private val appointmentPushRepository: IAppointmentPushRepository
) : IUpcomingAppointmentRepository {

    override fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Completable {

        // concat subscribes to the websocket only after the initial remote fetch completes, so the
        // first list is written before any live update.
        return Flowable.concat(
                dataStoreFactory.remoteDataStore().getUpcomingAppointments().toFlowable(),
                dataStoreFactory.remoteDataStore().flowWebSocketUpcomingAppointmentByUserId(userId)
        )
                .toObservable()
                .map(appointmentApiModelMapper::map)
                .map {
                    // blockingGet holds this stream until each push update finishes. onEach
                    // returns the same list, so the list continues down the chain unchanged.
                    it.onEach { appointment ->
                        appointmentPushRepository.updateAppointment(appointment).blockingGet()

                    }
                }
                .flatMapCompletable {
                    // Each emitted list is reduced to (appointmentId, version) pairs in received
                    // order. Those pairs are then written as the stored sorted ids.
                    dataStoreFactory.localDataStore().overwriteSortedAppointmentIds(it.map { SortedUpcomingAppointmentIdApiModel(it.appointmentId, it.version) })
                }
    }

    /**
     * Cards come only from the local store, which the websocket flow above writes into.
     */
    override fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>> {

        return dataStoreFactory.localDataStore().flowUpcomingAppointmentCardList()
                .map(appointmentCardApiModelMapper::map)
    }

    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable {
        return dataStoreFactory.localDataStore().refreshAppointmentsBelongToService(serviceId)
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Completable {
        return dataStoreFactory.localDataStore().refreshAppointmentsBelongToUser(userId)
    }
}
