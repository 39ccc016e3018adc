/*
 * Value holder for an external user's id, name and gender, all kept as plain strings with
 * data-class equality.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailsExternalUserModel (val id: String,
                                                val name: String,
                                                val gender: String)
