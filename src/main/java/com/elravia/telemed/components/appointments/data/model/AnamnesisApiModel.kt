/*
 * Holds four anamnesis text fields, all non-null strings that must each be supplied on
 * construction.
 */
package com.elravia.telemed.components.appointments.data.model

data class AnamnesisApiModel(val backgroundDiseases: String,
                             val previousHospitalizations: String,
                             val generalState: String,
                             val consultReasonsAndGeneralComplaints: String)
