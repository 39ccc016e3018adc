/*
 * Wraps a PrescriptionModel to add validation and tell the form when validity changes. Each getter
 * pairs a current field value with whether that value meets its rule, and the check runs again on
 * every read. Every setter writes through setProperty, which compares overall validity before and
 * after the write. It calls the observer only when that result flips. Equality depends only on the
 * wrapped model, not on the observer.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit

class FormPrescription(val delegate: PrescriptionModel, val observer: () -> Unit) {

    val comment
        get() = Pair(delegate.comment, COMMENT_CONSTRAINT())

    val drug
        get() = Pair(delegate.drugModel, DRUG_CONSTRAINT(delegate.drugModel))

    val dose
        get() = Pair(delegate.dose, DOZE_CONSTRAINT(delegate.dose))

    val medicationFrequency
        get() = Pair(delegate.medicationFrequency, MEDICATION_FREQUENCY_CONSTRAINT(delegate.medicationFrequency))

    val frequency
        get() = Pair(delegate.frequency, FREQUENCY_CONSTRAINT(delegate.frequency))

    val frequencyUnit
        get() = Pair(delegate.frequencyUnit, FREQUENCY_UNIT_CONSTRAINT(delegate.frequencyUnit))

    val duration
        get() = Pair(delegate.duration, DURATION_CONSTRAINT(delegate.duration))

    val durationUnit
        get() = Pair(delegate.durationUnit, DURATION_UNIT_CONSTRAINT(delegate.durationUnit))

    /**
     * The comment rule always passes, so this setter alone can never change validity or trigger
     * the observer.
     */
    fun setComment(comment: String) = setProperty {
        delegate.comment = comment
    }

    fun setDrug(drug: DrugModel) = setProperty {
        delegate.drugModel = drug
    }

    fun setDose(dose: String) = setProperty {
        delegate.dose = dose
    }

    fun setMedicationFrequency(medicationFrequency: Int) = setProperty {
        delegate.medicationFrequency = medicationFrequency
    }

    fun setFrequency(frequency: Int) = setProperty {
        delegate.frequency = frequency
    }

    fun setFrequencyUnit(frequencyUnit: Int) = setProperty {
        delegate.frequencyUnit = frequencyUnit
    }

    fun setDuration(duration: Int) = setProperty {
        delegate.duration = duration
    }

    fun setDurationUnit(durationUnit: Int) = setProperty {
        delegate.durationUnit = durationUnit
    }

    /**
     * Example: every field is valid except dose, which is "". setDose("5mg") changes validity from
     * false to true and fires the observer. A later setDose("10mg") stays true to true and does
     * not fire it.
     */
    private fun setProperty(invocation: () -> Unit) {
        val valid = isValid()
        invocation()
        if (valid != isValid()) observer()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FormPrescription

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    /**
     * True only when all eight rules pass. Integer fields count as unset at 0, and units count as
     * unset at TimePeriodUnit.NONE.
     */
    fun isValid() = comment.second &&
            drug.second &&
            dose.second &&
            medicationFrequency.second &&
            frequency.second &&
            frequencyUnit.second &&
            duration.second &&
            durationUnit.second

    /**
     * True when any field but comment passes its rule. comment is left out because its rule is
     * always true and would make this always true.
     */
    fun isNotBlank() = drug.second ||
            dose.second ||
            medicationFrequency.second ||
            frequency.second ||
            frequencyUnit.second ||
            duration.second ||
            durationUnit.second

    companion object {
        /**
         * Both the id and the name must be non-empty. A drug with a name but an empty id fails.
         */
        private fun DRUG_CONSTRAINT(drug: DrugModel) = drug.id.isNotEmpty() && drug.name.isNotEmpty()

        private fun DOZE_CONSTRAINT(doze: String) = doze.isNotEmpty()

        private fun COMMENT_CONSTRAINT() = true

        private fun DURATION_CONSTRAINT(duration: Int) = duration != 0

        private fun DURATION_UNIT_CONSTRAINT(durationUnit: Int) = durationUnit != TimePeriodUnit.NONE

        private fun FREQUENCY_CONSTRAINT(frequency: Int) = frequency != 0

        private fun FREQUENCY_UNIT_CONSTRAINT(frequencyUnit: Int) = frequencyUnit != TimePeriodUnit.NONE

        private fun MEDICATION_FREQUENCY_CONSTRAINT(medicationFrequency: Int) = medicationFrequency != 0
    }
}
