/*
 * Icon variant that carries an avatar image URI as a string.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailAvatarIconApiModel(val avatarUri: String): AppointmentDetailIconInfoApiModel()
