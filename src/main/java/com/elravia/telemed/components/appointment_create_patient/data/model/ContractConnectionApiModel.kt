/*
 * Wraps the contract list that ContractConnectionMapper builds, one entry per edge.
 */
package com.elravia.telemed.components.appointment_create_patient.data.model

data class ContractConnectionApiModel (
    val edges: List<ContractApiModel>
)
