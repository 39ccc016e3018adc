/*
 * Mutable prescription state whose defaults (id -1, empty drug and strings, zero counts) let it
 * start blank; only status must be supplied.
 */
package com.elravia.telemed.components.appointment_details.presentation.model


data class PrescriptionModel(
    var id: Int = -1,
    var drugModel: DrugModel = DrugModel("", ""),
    var dose: String = "",
    var medicationFrequency: Int = 0,
    var frequency: Int = 0,
    var frequencyUnit: Int = 0,
    var duration: Int = 0,
    var durationUnit: Int = 0,
    var comment: String = "",
    var status: Int
)
