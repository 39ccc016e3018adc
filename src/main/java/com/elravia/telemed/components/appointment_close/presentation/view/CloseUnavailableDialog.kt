/*
 * Explains why an appointment could not be closed. The secondary constructor stores the reason
 * code in the fragment arguments. onAttach reads the code back and builds a message from a fixed
 * first line plus a second line chosen by the code. It then resolves the base dialog's title and
 * button caption from their resource IDs.
 */
package com.elravia.telemed.components.appointment_close.presentation.view

import android.content.Context
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.InformationDialog

class CloseUnavailableDialog() :
    InformationDialog(
        R.string.Appointments_CloseAppointments_ValidationFailed_Dialog_Title,
        android.R.string.untitled,
        R.string.General_Close
    ) {

    /**
     * requireArguments throws if no arguments Bundle is set yet, so this depends on
     * InformationDialog's constructor having set one.
     */
    constructor(reason: Int) : this() {
        requireArguments().putInt(REASON, reason)
    }

    companion object {
        const val TAG = "close_unavailable_dialog_tag"
        private const val REASON = "reason"
    }

    // Kept in the arguments, so a dialog the system recreates gives the same reason.
    val reason: Int get() = requireArguments().getInt(REASON)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val firstLine = context.getString(
            R.string.Appointments_CloseAppointments_ValidationFailed_Dialog_Body_FirstLine
        )
        // The code picks the second line. For example, 2 gives the invalid-prescription text and 3
        // reuses the CanNotClose title string. Any value outside 0 to 3 throws while attaching.
        // With no reason stored, Bundle.getInt returns 0, so the no-completed-conversations line
        // is shown.
        val secondLine = when (reason) {
            0 -> context.getString(
                R.string.Appointments_CloseAppointments_ValidationFailed_Dialog_Body_NoCompletedConversations
            )
            1 -> context.getString(
                R.string.Appointments_CloseAppointments_ValidationFailed_Dialog_Body_SummaryRequired
            )
            2 -> context.getString(
                R.string.Appointments_CloseAppointments_ValidationFailed_Dialog_Body_InvalidPrescription
            )
            3 -> context.getString(
                R.string.Appointments_CloseAppointment_CanNotClose_Dialog_Title
            )
            else -> throw IllegalStateException("Unsupported appointment close fail reason: $reason")
        }
        // The strings are resolved from the attaching context on every attach and written into the
        // base dialog's fields.
        val title = context.getString(titleResId)
        this.title = title
        message = "$firstLine\n$secondLine"
        val buttonText = context.getString(okButtonCaptionResId)
        okButtonCaption = buttonText
    }
}
