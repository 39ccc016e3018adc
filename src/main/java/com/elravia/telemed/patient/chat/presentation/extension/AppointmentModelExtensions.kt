/*
 * Extension predicates on AppointmentModel: one flags appointments whose file prerequisites are
 * incomplete, and the other treats three terminal statuses as archived.
 */
package com.elravia.telemed.patient.chat.presentation.extension

import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

fun AppointmentModel.isVisibleMissingFiles() = this.filePrerequisiteStatus == FilePrerequisiteStatusEnum.INCOMPLETE

/**
 * Any status other than completed, could-not-connect or canceled counts as not archived.
 */
fun AppointmentModel.isAppointmentArchived() = status == AppointmentStatus.COMPLETED || status == AppointmentStatus.COULD_NOT_CONNECT || status == AppointmentStatus.CANCELED
