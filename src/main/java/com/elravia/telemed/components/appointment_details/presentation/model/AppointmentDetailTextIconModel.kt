/*
 * Icon variant whose only content is a text string.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailTextIconModel(val text: String)
    : AppointmentDetailIconModel()
