package com.elravia.telemed.patient.chat.presentation.extension

import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

fun AppointmentModel.isVisibleMissingFiles() = this.filePrerequisiteStatus == FilePrerequisiteStatusEnum.INCOMPLETE

/**
 * Status codes 2, 3 and 4 count as archived; any other value does not.
 */
fun AppointmentModel.isAppointmentArchived() = status == 2 || status == 4 || status == 3
