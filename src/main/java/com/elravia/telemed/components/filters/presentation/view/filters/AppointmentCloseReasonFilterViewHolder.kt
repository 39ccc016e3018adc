/*
 * Draws one close-reason filter row: the numeric code picks a string resource for the checkbox
 * label, and the model's selected flag sets the checkbox's check state.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import kotlinx.android.extensions.LayoutContainer

class AppointmentCloseReasonFilterViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Codes outside 2 to 4 throw IllegalStateException, so every model passed to the adapter must
     * carry one of those three codes.
     */
    fun bindTo(item: CloseReasonFilterModel) {
        val context = itemView.context
        // Close reason codes: 2 = completed, 3 = canceled, 4 = could not connect with participants
        val strRes = when (item.appointmentCloseReason) {
            2 -> com.elravia.telemed.components.R.string.Appointment_CloseReason_Completed
            3 -> com.elravia.telemed.components.R.string.Appointment_CloseReason_Canceled
            4 -> com.elravia.telemed.components.R.string.Appointment_CloseReason_CouldNotConnectWithParticipants
            else -> throw IllegalStateException("Incorrect AppointmentCloseReason ${item.appointmentCloseReason}")
        }

        // The label is resolved through the item view's context, so the string comes from that
        // context's resources.
        containerView.findViewById<CheckBox>(R.id.checkbox_cb).text = context.getString(strRes)
        // Set on every bind because holders are recycled; without it, a reused row could keep the
        // check state of the row it showed before.
        containerView.findViewById<CheckBox>(R.id.checkbox_cb).isChecked = item.selected
    }
}
