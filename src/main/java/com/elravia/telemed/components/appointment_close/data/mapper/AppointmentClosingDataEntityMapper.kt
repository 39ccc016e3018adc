/*
 * Turns the closing data row read from the local database into the API model that the cache hands
 * out. Prescriptions, summary relations and the embedded service config snapshot go through shared
 * mappers, while the permission list is rebuilt inline. Like its API-side counterpart, it maps in
 * one direction only.
 */
package com.elravia.telemed.components.appointment_close.data.mapper

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentClosingDataEntityMapper @Inject constructor(
        private val prescriptionEntityMapper: PrescriptionEntityMapper,
        private val summaryRelationMapper: SummaryRelationMapper,
        private val serviceConfigSnapshotEmbeddedMapper: ServiceConfigSnapshotEmbeddedMapper
) : BaseMapper<AppointmentClosingDataEntity, AppointmentClosingDataApiModel>() {

    /**
     * Each stored permission becomes one RoleResourcesApiModel, in the same order, so an empty
     * permissionList gives an empty list.
     */
    override fun map(from: AppointmentClosingDataEntity) = with(from) {
        // Every argument is positional, so reordering the AppointmentClosingDataApiModel
        // constructor parameters means reordering these to match.
        AppointmentClosingDataApiModel(
                appointmentId,
                groupId,
                appointmentStatus,
                conversationStatuses,
                summaryRequired,
                prescriptionEntityMapper.map(prescriptionsEntities),
                summaryRelationMapper.map(summaryRelations),
                permissionList.map {
                    // The resource code and the five flags are taken from each stored
                    // permission.
                    RoleResourcesApiModel(
                            resourceCode = it.resourceCode,
                            create = it.create,
                            read = it.read,
                            update = it.update,
                            delete = it.delete,
                            assign = it.assign
                    )
                },
                serviceConfigSnapshotEmbeddedMapper.map(serviceConfigSnapshotEmbedded)
        )
    }

    /**
     * Calling reverse throws IllegalStateException, so this mapper never builds entities from the
     * API model.
     */
    override fun reverse(to: AppointmentClosingDataApiModel) = error("reverse(to: AppointmentClosingDataApiModel)")
}
