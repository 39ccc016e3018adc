/*
 * Decides, once at construction, which close and cancel actions an appointment allows and whether
 * its summary, prescriptions and conversations meet the requirements for closing. The init block
 * runs build, which derives every public flag from the role permissions, the first summary, the
 * prescription list and the service config snapshot; nothing recomputes the flags later. Every
 * permission flag requires the appointment update grant and combines it with either the close
 * reasons from closeReasons or the cancel grant. The summary and prescription checks switch on
 * template type strings, which fall back to defaults when the snapshot is null, and private
 * isEmpty extensions decide what counts as filled in.
 */
package com.elravia.telemed.components.appointment_close.domain

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit
import com.elravia.telemed.components.appointments.domain.model.Anamnesis
import com.elravia.telemed.components.appointments.domain.model.Diagnostic
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.model.Rash
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.domain.model.ServiceConfigSnapshot
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.appointments.domain.model.Vitals
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus

data class AppointmentCloseValidator(
    private val appointmentStatus: Int,
    private val conversationStatuses: List<Int>,
    private val summaryRequired: Boolean,
    private var prescriptions: List<Prescription>,
    private var summaries: List<Summary>,
    private var permissions: List<RoleResource>,
    private val serviceConfigSnapshot: ServiceConfigSnapshot?
) {

    /**
     * Only build writes these flags, during init; writing them later does not check them against
     * the inputs.
     */
    var hasSuccessfulConversations: Boolean = false
    var isCloseActionPermitted: Boolean = false
    var isCloseAsCompletedActionPermitted: Boolean = false
    var isCancelActionPermitted: Boolean = false
    var arePrescriptionsValid: Boolean = false
    var isSummaryValid: Boolean = false

    init {
        build()
    }

    private fun build() {
        // True when the update grant exists and at least one close reason is granted; for example,
        // an updatable could-not-connect permission alone makes this true while the completed flag
        // below stays false.
        isCloseActionPermitted =
            isAppointmentUpdatePermissionGranted() && isClosePermissionGranted()
        // Close reason 0 is the one granted by resource code 17
        isCloseAsCompletedActionPermitted =
            isAppointmentUpdatePermissionGranted() && isClosePermissionGranted(
                listOf(
                    AppointmentCloseReason.CLOSE_REASON_COMPLETED
                )
            )
        isCancelActionPermitted = isAppointmentUpdatePermissionGranted() && isCancelPermissionGranted()
        isSummaryValid = areSummariesValid()
        arePrescriptionsValid = prescriptionsCompleted(prescriptions)
        // True if any status counts as successful; an empty status list gives false.
        hasSuccessfulConversations = conversationStatuses.any { isSuccessful(it) }
    }

    private fun areSummariesValid(): Boolean {
        val summaryTemplateType =
            serviceConfigSnapshot?.summaryTemplateType ?: "SUMMARY_DEFAULT"
        val summary = summaries.firstOrNull()

        // When no summary is required this returns true without looking at the template. Otherwise
        // only the first summary is checked, and a missing summary or an unknown template type
        // fails.
        return !summaryRequired || when (summaryTemplateType) {
            "SUMMARY_DEFAULT" -> summary?.summary?.isNotEmpty() ?: false

            "CLALIT_FAMILY_MEDICINE", "CLALIT_PEDIATRICS" -> {
                summary?.let {
                    // Passes if any one section has content: non-empty vitals, a non-empty
                    // anamnesis, or at least one diagnostic with a description or a note.
                    !it.vitals.isEmpty() || !it.anamnesis.isEmpty() || it.diagnostics.any { diagnostic -> !diagnostic.isEmpty() }
                } ?: false
            }

            "CLALIT_DERMATOLOGY" -> {
                summary?.let {
                    // Same rule as the branch above, with the rash section in place of vitals.
                    !it.rash.isEmpty() || !it.anamnesis.isEmpty() || it.diagnostics.any { diagnostic -> !diagnostic.isEmpty() }
                } ?: false
            }

            else -> false
        }
    }

    // Resource code 6 grants updating the appointment
    private fun isAppointmentUpdatePermissionGranted(): Boolean {
        // Uses only the first permission with this resource code; when no entry has that code, the
        // grant is missing.
        return permissions.find { it.resourceCode == ResourceCode.APPOINTMENTS }?.update ?: false
    }

    private fun isClosePermissionGranted(): Boolean {
        return closeReasons().isNotEmpty()
    }

    private fun isClosePermissionGranted(reason: List<Int>): Boolean {
        // An empty list would pass trivially, but build always passes exactly the completed
        // reason.
        return closeReasons().containsAll(reason)
    }

    // Resource code 18 grants cancelling the appointment
    private fun isCancelPermissionGranted(): Boolean {
        return permissions.find { it.resourceCode == ResourceCode.APPOINTMENTS_STATUS_CANCELED }?.update ?: false
    }

    // Maps updatable resource codes 17 and 19 to close reasons 0 and 1
    fun closeReasons(): List<Int> {
        val reasons: ArrayList<Int> = ArrayList()
        // Entries without update are skipped. Duplicate permissions can add the same reason twice,
        // which the isNotEmpty and containsAll checks tolerate. Reasons keep the order of the
        // permission list.
        permissions.forEach { roleResource ->
            if (roleResource.update) {
                when (roleResource.resourceCode) {
                    ResourceCode.APPOINTMENTS_STATUS_COMPLETED -> reasons.add(AppointmentCloseReason.CLOSE_REASON_COMPLETED)
                    ResourceCode.APPOINTMENT_STATUS_COULD_NOT_CONNECT -> reasons.add(AppointmentCloseReason.CLOSE_REASON_COULD_NOT_CONNECT)
                }
            }
        }
        return reasons.toList()
    }

    private fun prescriptionsCompleted(prescriptionList: List<Prescription>): Boolean {
        val prescriptionTemplateType =
            serviceConfigSnapshot?.prescriptionTemplateType
                ?: "PRESCRIPTION_DEFAULT"

        // An empty prescription list passes under either known template, because all is true when
        // there are no elements; an unknown template type fails even then.
        return when (prescriptionTemplateType) {
            "CLALIT_PRESCRIPTION" -> {
                // A prescription passes here if either its drug name or its dose is filled in.
                prescriptionList.all { it.drugName.isNotEmpty() || it.dose.isNotEmpty() }
            }

            "PRESCRIPTION_DEFAULT" -> {
                prescriptionList.all {
                    // Every field must be set: a non-empty drug id, title and dose, non-zero
                    // counts, and both units other than NONE.
                    it.drug.id.isNotEmpty() &&
                            it.drug.title.isNotEmpty() &&
                            it.dose.isNotEmpty() &&
                            it.medicationFrequency != 0 &&
                            it.frequency != 0 &&
                            it.frequencyUnit != TimePeriodUnit.NONE &&
                            it.duration != 0 &&
                            it.durationUnit != TimePeriodUnit.NONE
                }
            }

            else -> false
        }
    }

    /**
     * Vitals count as empty only when every field is empty, so one filled field is enough to
     * satisfy the summary check.
     */
    private fun Vitals.isEmpty(): Boolean {
        return (height.isEmpty()
                && weight.isEmpty()
                && fever.isEmpty()
                && bloodPressure.isEmpty()
                && pulse.isEmpty()
                && other.isEmpty()
                && allergy.isEmpty()
                && additionalSensitivity.isEmpty())
    }

    private fun Anamnesis.isEmpty(): Boolean {
        return backgroundDiseases.isEmpty()
                && previousHospitalizations.isEmpty()
                && generalState.isEmpty()
                && consultReasonsAndGeneralComplaints.isEmpty()
    }

    private fun Rash.isEmpty(): Boolean {
        return affectedBodyArea.isEmpty()
                && mainAffectedAreas.isEmpty()
                && mainPrimaryLesions.isEmpty()
                && secondaryLesions.isEmpty()
                && notes.isEmpty()
    }

    private fun Diagnostic.isEmpty(): Boolean {
        // A diagnostic that has only a note still counts as filled.
        return description.isEmpty() && note.isEmpty()
    }

    // Conversation statuses 7, 5 and 3 count as successful
    private fun isSuccessful(conversationStatus: Int): Boolean {
        return conversationStatus == ConversationStatus.IN_PROGRESS
                || conversationStatus == ConversationStatus.ENDED
                || conversationStatus == ConversationStatus.DISCONNECTED
    }
}
