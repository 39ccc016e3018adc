/*
 * Holds one entry of a sorted appointment id list: an id and its version.
 */
package com.elravia.telemed.components.appointment_push.data.model

data class SortedAppointmentIdApiModel(val id: String,
                                       val version: Long)
