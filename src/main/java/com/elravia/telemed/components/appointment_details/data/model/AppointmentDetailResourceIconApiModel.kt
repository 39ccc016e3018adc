/*
 * Icon variant that names a fixed icon kind from the enum instead of an image or text.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailResourceIconApiModel(val iconType: AppointmentDetailIconTypeApiModel) : AppointmentDetailIconInfoApiModel()
