package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import kotlinx.android.extensions.LayoutContainer

/**
 * Binds one conversation status to a checkbox row.
 */
class ConversationStatusFilterViewHolder(
    override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(service: ConversationFilterModel) {
        itemView.context.let { context ->
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).text = when(service.conversationStatus) {
                0 -> context.getString(R.string.General_ConversationStatus_Connecting )
                1 -> context.getString(R.string.General_ConversationStatus_Created)
                2 -> context.getString(R.string.General_ConversationStatus_Declined)
                3 -> context.getString(R.string.General_ConversationStatus_Disconnected)
                5 -> context.getString(R.string.General_ConversationStatus_Ended)
                6 -> context.getString(R.string.General_ConversationStatus_Failed)
                7 -> context.getString(R.string.General_ConversationStatus_InProgress)
                9 -> context.getString(R.string.General_ConversationStatus_Unanswered)
                10 -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_LastConversationStatus_NoConversations)
                else -> throw IllegalStateException("Undefined Conversation Status provided")
            }
        }
        // Set on every bind because holders are recycled and would otherwise keep an old checked
        // state.
        containerView.findViewById<CheckBox>(R.id.checkbox_cb).isChecked = service.selected
    }
}
