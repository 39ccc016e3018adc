/*
 * Serves appointment details, file metadata and permissions by reading the local data store given
 * by the factory. It maps the data-layer models to domain models on the way out, except for
 * permissions, which pass through unmapped. Assigning an appointment to the current user or to a
 * group goes to the remote data store instead. No method here writes remote results back into the
 * local store.
 */
package com.elravia.telemed.components.appointment_details.data

import com.elravia.telemed.components.appointment_details.data.mapper.AppointmentDetailsApiModelMapper
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsDataStoreFactory
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.map

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentDetailsRepository @Inject constructor(
        private val factory: AppointmentDetailsDataStoreFactory,
        private val appointmentDetailsApiModelMapper: AppointmentDetailsApiModelMapper,
        private val fileMetaDataApiModelMapper: FileMetaDataApiModelMapper
) : IAppointmentDetailsRepository {

    override fun getAppointmentDetails(appointmentId: String): Single<AppointmentDetails> {
        return factory.localDataStore()
                .getAppointmentDetails(appointmentId)
                .map(appointmentDetailsApiModelMapper::map)
    }

    /**
     * The mapper goes to the core map extension on each emitted Optional rather than straight to
     * the stream, so subscribers keep receiving Optional values wrapping domain details.
     */
    override fun flowAppointmentDetails(appointmentId: String): Flowable<Optional<AppointmentDetails>> {
        return factory.localDataStore()
                .flowAppointmentDetails(appointmentId)
                .map { it.map(appointmentDetailsApiModelMapper)}
    }

    /**
     * The whole list from each emission is handed to the file metadata mapper at once, not item by
     * item.
     */
    override fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaData>> {
        return factory.localDataStore()
                .flowFileMetaData(appointmentId)
                .map(fileMetaDataApiModelMapper::map)
    }

    /**
     * Permissions are returned as data-layer RoleResourcesApiModel values, with no mapping step.
     */
    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return factory.localDataStore()
                .getPermissions(appointmentId)
    }

    /**
     * Only the remote store is called; the local cache is not touched by this method.
     */
    override fun assignToMe(appointmentId: String, userId: String): Completable {
        return factory.remoteDataStore()
            .assignToMe(appointmentId, userId)
    }

    /**
     * Like assignToMe, this calls the remote store alone, with no user id.
     */
    override fun assignToGroup(appointmentId: String): Completable {
        return factory.remoteDataStore()
            .assignToGroup(appointmentId)
    }
}
