/*
 * Icon variant that carries an avatar URI string instead of a drawable or text.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailAvatarIconModel(val avatarUri: String)
    : AppointmentDetailIconModel()
