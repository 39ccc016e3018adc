/*
 * Turns appointment-group data from the remote and local data stores supplied by the factory into
 * domain models, using the three injected mappers. Single calls and update streams for a user's
 * current appointment come straight from the remote store. Group updates are persisted locally as
 * they arrive and merged with the local store's own group stream. Group IDs are read only from the
 * local store, and saving a domain model goes only to the local store.
 */
package com.elravia.telemed.components.appointment_group.data

import com.elravia.telemed.components.appointment_group.data.source.AppointmentGroupDataStoreFactory
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.CurrentAppointmentInGroupUpdateApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.components.appointments.domain.model.CurrentAppointmentInGroupUpdate

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class GroupAppointmentRepository @Inject constructor(private val factory: AppointmentGroupDataStoreFactory,
                                                     private val appointmentGroupApiModelMapper: AppointmentGroupApiModelMapper,
                                                     private val currentAppointmentInGroupUpdateApiModelMapper: CurrentAppointmentInGroupUpdateApiModelMapper,
                                                     private val appointmentApiModelMapper: AppointmentApiModelMapper) :
        IGroupAppointmentRepository {

    /**
     * Remote only: the returned API appointment is turned into a domain Appointment by
     * appointmentApiModelMapper.
     */
    override fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<Appointment> {
        return factory.remoteDataStore()
                .updateAppointmentGroupCurrentAppointment(appointmentId)
                .map { appointmentApiModelMapper.map(it) }
    }

    /**
     * Each remote update for this one user and group is mapped on its own into a domain
     * CurrentAppointmentInGroupUpdate.
     */
    override fun appointmentGroupCurrentAppointmentUpdate(userId: String, groupId: String): Flowable<CurrentAppointmentInGroupUpdate> {
        return factory.remoteDataStore()
                .appointmentGroupCurrentAppointmentUpdate(userId, groupId)
                .map { currentAppointmentInGroupUpdateApiModelMapper.map(it) }
    }

    /**
     * Each remote group is saved locally, and the saved result is emitted in place of the raw
     * remote item. flatMap lets saves overlap, so results can come out in completion order. The
     * merge interleaves these with the local stream for the same user and group IDs before mapping
     * to domain models.
     */
    override fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroup> {
        return factory.remoteDataStore()
                .flowAppointmentGroupUpdate(userId, groupIds)
                .flatMap {
                    factory.localDataStore()
                            .saveAppointmentGroup(it)
                            .toFlowable()
                }.mergeWith(factory.localDataStore().flowAppointmentGroupUpdate(userId, groupIds))
                .map { appointmentGroupApiModelMapper.map(it) }
    }

    override fun flowAppointmentGroupIds(): Flowable<List<String>> {
       return factory.localDataStore().flowAppointmentGroupIds()
    }

    /**
     * The model is reverse-mapped to its API form for storage, but the caller gets back its own
     * input model, not what the store returns.
     */
    override fun saveAppointmentGroupModel(model: AppointmentGroup): Single<AppointmentGroup> {
        return factory.localDataStore()
                .saveAppointmentGroup(appointmentGroupApiModelMapper.reverse(model))
                .map { model }
    }
}
