package com.elravia.telemed.components.appointment_crud.presentation.extensions

import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ResourceCode

// Uploads need status 0 or 1, uploads enabled for the service and create rights on resource code 11
fun AppointmentModel.canUploadFiles(): Boolean {
    // Only the first role resource with code 11 is checked, and a missing entry or a null create
    // counts as false.
    return (status == AppointmentStatus.OPENED
            || status == AppointmentStatus.ONGOING)
            && service.serviceConfigModel.fileUploadsEnabled
            && roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_FILES }?.create == true
}
