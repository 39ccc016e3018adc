/*
 * Binds one conversation-status filter row: the checkbox label is the localized name of the
 * model's status, and its check state mirrors the model's selected flag. The holder sets no click
 * handling of its own.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import kotlinx.android.extensions.LayoutContainer

class ConversationStatusFilterViewHolder(
    override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(service: ConversationFilterModel) {
        itemView.context.let { context ->
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).text = when(service.conversationStatus) {
                ConversationStatus.CONNECTING -> context.getString(R.string.General_ConversationStatus_Connecting )
                ConversationStatus.CREATED -> context.getString(R.string.General_ConversationStatus_Created)
                ConversationStatus.DECLINED -> context.getString(R.string.General_ConversationStatus_Declined)
                ConversationStatus.DISCONNECTED -> context.getString(R.string.General_ConversationStatus_Disconnected)
                ConversationStatus.ENDED -> context.getString(R.string.General_ConversationStatus_Ended)
                ConversationStatus.FAILED -> context.getString(R.string.General_ConversationStatus_Failed)
                ConversationStatus.IN_PROGRESS -> context.getString(R.string.General_ConversationStatus_InProgress)
                ConversationStatus.UNANSWERED -> context.getString(R.string.General_ConversationStatus_Unanswered)
                ConversationStatus.NO_CONVERSATION -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_LastConversationStatus_NoConversations)
                else -> throw IllegalStateException("Undefined Conversation Status provided")
            }
        }
        // Set on every bind, because a recycled holder would otherwise keep the previous row's
        // check state.
        containerView.findViewById<CheckBox>(R.id.checkbox_cb).isChecked = service.selected
    }
}
