/*
 * Appointment-creation input: a contract id plus the allowed numeric conversation type codes.
 */
package com.elravia.telemed.components.appointment_create_patient.data.model

data class CreateAppointmentInputApiModel(val contractId: Int,
                                          val allowedConversationTypes: List<Int>)
