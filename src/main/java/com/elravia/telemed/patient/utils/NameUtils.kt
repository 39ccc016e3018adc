/*
 * Builds display text for appointment headers and participant names. getActionBarText names the
 * first CUSTOMER participant through displayableName or falls back to string resources, then
 * optionally appends a time line from addTimeString; displayableName maps a title code to a
 * localized title and picks one of four name formats.
 */
package com.elravia.telemed.patient.utils

import android.content.Context
import android.content.res.Resources
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.patient.R

fun getActionBarText(appointment: AppointmentModel, hideTime: Boolean, context: Context): String {
    // Only the first CUSTOMER participant is used; any others are ignored.
    val doctor = appointment.participants.filter { participant -> participant.participantType == ParticipantType.CUSTOMER }.firstOrNull()
    val header = if (doctor != null) {
        // With both names empty, a fixed resource replaces the name rather than formatting blanks.
        if (doctor.userModel.firstName.isEmpty() && doctor.userModel.lastName.isEmpty()) {
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Subject)
        } else {
            doctor.displayableName(context.resources, true)
        }
    } else {
        context.getString(R.string.Appointments_WaitingRoom_Header, appointment.service.name)
    }
    // The time goes on a second line because addTimeString starts with a newline.
    return if (hideTime) header else header + addTimeString(appointment, context)
}

private fun addTimeString(appointment: AppointmentModel, context: Context): String {
    val period = AppointmentPeriod.getPeriod(appointment.schedule.startTime.toLong())
    return "\n" + period.timeString(appointment.schedule.startTime.toLong(), context)
}

fun ParticipantModel.displayableName(resources: Resources, withMiddleName: Boolean): String {
    val backendTitle = userModel.title

    // Unknown or missing title codes yield an empty title, which steers the format choice below.
    val title: String = when (backendTitle) {
        "PROFESSOR" -> resources.getString(R.string.General_title_Prof)
        "MR" -> resources.getString(R.string.General_title_Mr)
        "MS" -> resources.getString(R.string.General_title_Ms)
        "DR" -> resources.getString(R.string.General_title_Dr)
        else -> ""
    }

    val middleName = userModel.middleName

    // The middle name is used only when requested and non-empty, and is cut to its first
    // character, so title DR with middle name Anne gives the title, first name, A and last name.
    return if (withMiddleName && middleName != null && middleName.isNotEmpty() && title.isNotEmpty()) {
        String.format(resources.getString(R.string.name_format_t_fn_mn_ln),
                title,
                userModel.firstName,
                middleName.substring(0, 1),
                userModel.lastName
        )
    } else if (withMiddleName && middleName != null && middleName.isNotEmpty()) {
        String.format(resources.getString(R.string.name_format_fn_mn_ln),
                userModel.firstName,
                middleName.substring(0, 1),
                userModel.lastName
        )
    } else if (title.isNotEmpty()) {
        String.format(resources.getString(R.string.name_format_t_fn_ln),
                title,
                userModel.firstName,
                userModel.lastName
        )
    } else {
        String.format(resources.getString(R.string.name_format_fn_ln),
                userModel.firstName,
                userModel.lastName
        )
    }
}
