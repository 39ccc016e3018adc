/*
 * Groups four free-text anamnesis fields into one value, and none of them may be null.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Anamnesis(
        val backgroundDiseases: String,
        val previousHospitalizations: String,
        val generalState: String,
        val consultReasonsAndGeneralComplaints: String
)
