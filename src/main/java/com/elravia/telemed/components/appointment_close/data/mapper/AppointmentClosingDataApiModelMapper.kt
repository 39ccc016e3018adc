/*
 * Converts closing data from the API layer into the domain model AppointmentClosingData. Scalar
 * fields pass through unchanged. Prescriptions, summaries, permissions and the service config
 * snapshot are each handed to a dedicated mapper from the appointments component, so changes to
 * those nested shapes belong in those mappers. The mapping runs in one direction only.
 */
package com.elravia.telemed.components.appointment_close.data.mapper

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData
import com.elravia.telemed.components.appointments.data.mapper.PrescriptionApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.RoleResourcesApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.ServiceConfigSnapshotApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentClosingDataApiModelMapper @Inject constructor(
        private val prescriptionApiModelMapper: PrescriptionApiModelMapper,
        private val summaryApiModelMapper: SummaryApiModelMapper,
        private val roleResourcesApiModelMapper: RoleResourcesApiModelMapper,
        private val serviceConfigSnapshotApiModelMapper: ServiceConfigSnapshotApiModelMapper
) : BaseMapper<AppointmentClosingDataApiModel, AppointmentClosingData>() {

    /**
     * The first five fields are copied as they are. The nested lists and the snapshot go through
     * their own mappers.
     */
    override fun map(from: AppointmentClosingDataApiModel) = with(from) {
        // The five scalar arguments are positional, so their order must follow the
        // AppointmentClosingData constructor. The nested ones are passed by name.
        AppointmentClosingData(
                appointmentId,
                groupId,
                appointmentStatus,
                conversationStatuses,
                summaryRequired,
                prescriptions = prescriptionApiModelMapper.map(prescriptions),
                summaries = summaryApiModelMapper.map(summaries),
                permissions = roleResourcesApiModelMapper.map(permissions),
                serviceConfigSnapshot = serviceConfigSnapshotApiModelMapper.map(serviceConfigSnapshotApiModel)
        )
    }

    /**
     * This always throws IllegalStateException through error, so no domain model can be mapped
     * back into the API model.
     */
    override fun reverse(to: AppointmentClosingData) = error("reverse(to: AppointmentClosingData)")

}
