/*
 * Holds the group ID, user ID and current appointment ID of one group update.
 */
package com.elravia.telemed.components.appointment_group.data.model

data class CurrentAppointmentInGroupUpdateApiModel(val groupId: String,
                                                   val userId: String,
                                                   val currentAppointmentId: String)
