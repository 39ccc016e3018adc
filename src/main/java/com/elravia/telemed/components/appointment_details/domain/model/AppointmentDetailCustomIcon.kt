/*
 * Icon variant that pairs an integer icon resource with a padding value in dips.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailCustomIcon(val iconRes: Int, val iconPaddingDips: Float) :
    AppointmentDetailIcon()
