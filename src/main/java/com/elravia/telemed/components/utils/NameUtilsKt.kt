/*
 * Builds display names and localized honorifics from raw title codes and name parts, taking both
 * the title text and the name layout from string resources.
 */
package com.elravia.telemed.components.utils

import android.content.res.Resources
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsParticipantModel
import com.elravia.telemed.components.appointments.domain.model.User

fun formatName(resources: Resources, title: String?, firstName: String?, lastName: String?, middleName: String?): String {
    // Only MR, MS, DR and PROFESSOR map to a title; a null or unknown code gives an empty string,
    // which picks a template without a title below.
    val formattedTitle = when (title) {
        "MR" -> resources.getString(R.string.General_title_Mr)
        "MS" -> resources.getString(R.string.General_title_Ms)
        "DR" -> resources.getString(R.string.General_title_Dr)
        "PROFESSOR" -> resources.getString(R.string.General_title_Prof)
        else -> ""
    }

    return when {
        // The middle name is cut to its first letter. For example, DR, Ann, Lee and Ray fill the
        // four-part template with the Dr text, Ann, L and Ray, and a null first or last name
        // becomes empty.
        !middleName.isNullOrEmpty() && formattedTitle.isNotEmpty() -> resources.getString(R.string.name_format_t_fn_mn_ln).format(formattedTitle, firstName ?: "", middleName.substring(0, 1), lastName ?: "")
        !middleName.isNullOrEmpty() -> resources.getString(R.string.name_format_fn_mn_ln).format(firstName ?: "", middleName.substring(0, 1), lastName ?: "")
        formattedTitle.isNotEmpty() -> resources.getString(R.string.name_format_t_fn_ln).format(formattedTitle, firstName ?: "", lastName ?: "")
        else -> resources.getString(R.string.name_format_fn_ln).format(firstName ?: "", lastName ?: "")
    }
}

fun AppointmentDetailsParticipantModel.getFullName(): String {
    return with(this.user.profile) {
        var fullName = ""
        if (firstName.isNotEmpty()) {
            fullName += "$firstName "
        }
        if (lastName.isNotEmpty()) {
            fullName += lastName
        }
        // Trimming removes the trailing space left when lastName is empty, so Ann with an empty
        // last name gives Ann.
        fullName.trim { it <= ' ' }
    }
}

fun User.getLocalizedTitle(resources: Resources): String? {
    return when (title) {
        "MR" -> resources.getString(R.string.General_title_Mr)
        "MS" -> resources.getString(R.string.General_title_Ms)
        "DR" -> resources.getString(R.string.General_title_Dr)
        "PROFESSOR" -> resources.getString(R.string.General_title_Prof)
        else -> null
    }
}
