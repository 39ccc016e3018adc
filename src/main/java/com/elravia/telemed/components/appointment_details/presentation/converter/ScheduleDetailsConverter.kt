/*
 * Turns an appointment's schedule, status, completion timestamp and service schedule type into
 * schedule view details. It also reads two permission flags from role resources. Start and end
 * times are converted with toLong and read as epoch milliseconds into Date.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.ScheduleDetails
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import java.util.Date
import javax.inject.Inject

class ScheduleDetailsConverter @Inject constructor() : BaseConverter<AppointmentDetails, ScheduleDetails>() {

    override fun convert(from: AppointmentDetails): ScheduleDetails {
        // Both flags default to false when their resource entry is absent. The service, id and
        // participant converters default to true instead.
        val cancelPermission = from.permissions.roleResources.find { it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE }?.read
        val rescheduledPermission = from.permissions.roleResources.find { it.resourceCode == ResourceCode.APPOINTMENTS_STATUS }?.read
        // The schedule's own status and the appointment's overall status are kept as separate
        // fields.
        return ScheduleDetails(
            startTime = Date(from.schedule.startTime.toLong()),
            endTime = Date(from.schedule.endTime.toLong()),
            status = from.schedule.status,
            readSchedulePermissionGranted = cancelPermission ?: false,
            readStatusPermissionGranted = rescheduledPermission ?:false,
            appointmentStatus = from.status,
            scheduleType = from.service.serviceConfig.scheduleType,
            completedTimestamp = from.completedTimestamp)
    }

    /**
     * Always throws IllegalStateException, because only the forward conversion exists.
     */
    override fun reverseConvert(to: ScheduleDetails) =
            throw IllegalStateException("Conversion from ScheduleDetails to AppointmentDetails is not implemented")
}
