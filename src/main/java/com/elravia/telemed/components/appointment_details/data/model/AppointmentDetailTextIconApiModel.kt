/*
 * Icon variant that shows a text string in place of an image.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailTextIconApiModel(val text: String): AppointmentDetailIconInfoApiModel()
