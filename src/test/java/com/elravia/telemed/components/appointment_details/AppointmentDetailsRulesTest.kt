/*
 * Runs the appointment details rules against built models, with no screen involved. The details
 * converter turns a details model into rows, and the tests check which rows are readable and
 * whether the provider row can be edited. The close validator decides whether cancelling is
 * permitted and whether a conversation has been held. Both private builders turn (resource code,
 * update flag) pairs into role resources, so each case differs only in the pairs it passes.
 */
package com.elravia.telemed.components.appointment_details

import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsParticipantModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsPermissionModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsPredictiveDialerConfigModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsScheduleModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsServiceConfigModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsServiceModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsUserModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsUserProfileModel
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.AppointmentDetailsConverter
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.domain.model.UserType
import com.elravia.telemed.components.appointments.presentation.model.AppointmentSubjectModel
import com.elravia.telemed.components.appointments.presentation.model.FilesPrerequisitesAttributesModel
import com.elravia.telemed.components.appointments.presentation.model.FilesPrerequisitesConfigModel
import com.elravia.telemed.components.appointments.presentation.model.ServiceConfigSnapshotModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Resource codes: 6 appointments, 8 provider, 12 schedule, 15 status, 18 canceled status. */
@RunWith(AppTestRunner::class)
class AppointmentDetailsRulesTest {

    @Test
    fun `only a clinician with status and provider rights may edit an open appointment's assignee`() {
        // Maps the details with a status right whose update flag is false and a provider right
        // carrying the given flag. It then takes the one PROVIDER row; `single` fails the test if
        // there is none or more than one. The row's extraDataAvailable flag is the editable
        // answer.
        fun editable(userType: Int, status: Int, providerUpdate: Boolean) =
            AppointmentDetailsConverter(null, userType).map(details(status, ResourceCode.APPOINTMENTS_STATUS to false, ResourceCode.APPOINTMENTS_PROVIDER to providerUpdate))
                .single { it.typeModel == AppointmentDetailsItemType.PROVIDER }.extraDataAvailable
        // The base case: a clinician, an open appointment and the provider update right, which
        // gives an editable assignee.
        assertEquals(true, editable(userType = UserType.CLINICIAN, status = AppointmentStatus.OPENED, providerUpdate = true))
        // Each following case changes one input of the base case: a patient caller, a completed
        // appointment or a denied provider update. Any one of these makes the row read-only.
        assertEquals(false, editable(userType = UserType.PATIENT, status = AppointmentStatus.OPENED, providerUpdate = true))
        assertEquals(false, editable(userType = UserType.CLINICIAN, status = AppointmentStatus.COMPLETED, providerUpdate = true))
        assertEquals(false, editable(userType = UserType.CLINICIAN, status = AppointmentStatus.OPENED, providerUpdate = false))
    }

    @Test
    fun `a row is readable only with the caller's read right on its resource`() {
        // The caller is a patient holding entries only for the provider (8) and schedule (12)
        // codes, both with update false. Update does not matter here; only readability is checked.
        val rows = AppointmentDetailsConverter(null, UserType.PATIENT).map(details(AppointmentStatus.OPENED, ResourceCode.APPOINTMENTS_PROVIDER to false, ResourceCode.APPOINTMENTS_SCHEDULE to false))
        // Rows come out in this order. SERVICE, PROVIDER and SCHEDULE are readable, while
        // REGARDING and APPOINTMENT_ID are not.
        assertEquals(
            listOf(
                AppointmentDetailsItemType.SERVICE to true, AppointmentDetailsItemType.PROVIDER to true,
                AppointmentDetailsItemType.REGARDING to false, AppointmentDetailsItemType.SCHEDULE to true,
                AppointmentDetailsItemType.APPOINTMENT_ID to false
            ),
            rows.map { it.typeModel to it.readPermissionGranted }
        )
    }

    @Test
    fun `cancel needs the update right on the appointment and on its canceled status`() {
        // Cancel is permitted only when both APPOINTMENTS and APPOINTMENTS_STATUS_CANCELED carry
        // update true.
        assertEquals(true, validator(listOf(), ResourceCode.APPOINTMENTS to true, ResourceCode.APPOINTMENTS_STATUS_CANCELED to true).isCancelActionPermitted)
        // A missing entry for the canceled status counts the same as a denied one.
        assertEquals(false, validator(listOf(), ResourceCode.APPOINTMENTS to true).isCancelActionPermitted)
        assertEquals(false, validator(listOf(), ResourceCode.APPOINTMENTS to true, ResourceCode.APPOINTMENTS_STATUS_CANCELED to false).isCancelActionPermitted)
        // Update on the canceled status alone is not enough without update on the appointment
        // itself.
        assertEquals(false, validator(listOf(), ResourceCode.APPOINTMENTS to false, ResourceCode.APPOINTMENTS_STATUS_CANCELED to true).isCancelActionPermitted)
    }

    /**
     * Every case puts CONNECTING first, so a single held status among calls that never connected
     * is enough to count as successful.
     */
    @Test
    fun `a call that was held blocks the cancel, one that never connected does not`() {
        // Conversation statuses: 3 disconnected, 5 ended, 7 in progress; 0 connecting, 4 dropped.
        listOf(ConversationStatus.DISCONNECTED, ConversationStatus.ENDED, ConversationStatus.IN_PROGRESS).forEach { assertEquals(true, validator(listOf(ConversationStatus.CONNECTING, it)).hasSuccessfulConversations) }
        // CONNECTING and DROPPED together still count as no held conversation.
        assertEquals(false, validator(listOf(ConversationStatus.CONNECTING, ConversationStatus.DROPPED)).hasSuccessfulConversations)
    }

    /**
     * Each pair becomes a RoleResource with its code and with the pair's flag as the fourth
     * argument. The second, fifth and sixth flags are always false and the third is always true.
     */
    private fun roles(rights: Array<out Pair<Int, Boolean>>) =
        rights.map { (code, update) -> RoleResource(code, false, true, update, false, false) }

    /**
     * The validator always sees an OPENED appointment with the given conversation statuses and
     * roles. Its other inputs are a false flag, two empty lists and null.
     */
    private fun validator(conversationStatuses: List<Int>, vararg rights: Pair<Int, Boolean>) =
        AppointmentCloseValidator(AppointmentStatus.OPENED, conversationStatuses, false, listOf(), listOf(), roles(rights), null)

    /** An appointment of service 2 with provider Noa Katz, whose caller holds read on the given resources. */
    private fun details(status: Int, vararg rights: Pair<Int, Boolean>) = AppointmentDetailsModel(
        "5002", "EXT-5002", status, listOf(), AppointmentDetailsScheduleModel(0, 1.0, 2.0),
        listOf(AppointmentDetailsParticipantModel(AppointmentDetailsUserModel("2001",
            AppointmentDetailsUserProfileModel("Noa", "Katz", null, null, "Dr.", "FEMALE", null, null, null, null)), 1, 1, "ACTIVE")),
        AppointmentSubjectModel(5002, null, null, ""),
        AppointmentDetailsServiceModel(2, "Dermatology", "", "", listOf(), listOf(),
            AppointmentDetailsServiceConfigModel(true, false, false, false, false, false, false, false,
                AppointmentDetailsPredictiveDialerConfigModel(false, ""), 1),
            FilesPrerequisitesConfigModel(false, FilesPrerequisitesModelEnum.MINIMUM_UPLOADED_FILES, false,
                CancellationMethodEnum.HOURS_72_FROM_CREATION, FilesPrerequisitesAttributesModel(0, "", ""))),
        AppointmentDetailsPermissionModel(roles(rights)), listOf(), false, false, listOf(), 0, 0,
        ServiceConfigSnapshotModel("", ""), FilePrerequisiteStatusEnum.NO_PREREQUISITES, "room-5002", null
    )
}
