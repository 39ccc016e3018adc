/*
 * Flat contract record from ContractMapper; conversationTypes holds codes, 0 for video and 1 for
 * external audio.
 */
package com.elravia.telemed.components.appointment_create_patient.data.model

data class ContractApiModel(val contractId: Int,
                            val serviceId: Int,
                            val serviceName: String,
                            val conversationTypes: List<Int>)
