/*
 * Avatar variant of the detail icon, holding the image URI as a plain string.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailAvatarIcon(val avatarUri: String) : AppointmentDetailIcon()
