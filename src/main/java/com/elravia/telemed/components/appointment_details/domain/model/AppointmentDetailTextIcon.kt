/*
 * Icon variant that carries only a text string in place of an image.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailTextIcon(
    val text: String,
) : AppointmentDetailIcon()
