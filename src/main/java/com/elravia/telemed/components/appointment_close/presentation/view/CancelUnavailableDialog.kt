/*
 * Information dialog saying that the appointment cannot be cancelled. InformationDialog receives
 * the title, body and Close caption as string resource IDs, and TAG is a fixed string for
 * identifying the dialog.
 */
package com.elravia.telemed.components.appointment_close.presentation.view

import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.InformationDialog

class CancelUnavailableDialog :
    InformationDialog(
        R.string.Appointments_CancelAppointment_UnableToCancel_Dialog_Title,
        R.string.Appointments_CancelAppointment_UnableToCancel_Dialog_Body,
        R.string.General_Close
    ) {
    companion object {
        const val TAG = "cancel_unavailable_dialog_tag"
    }
}
