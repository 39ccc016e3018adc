/*
 * Icon variant that names only an icon category, with no image, URI or resource id.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailResourceIcon(val iconType: AppointmentDetailIconType) :
    AppointmentDetailIcon()
