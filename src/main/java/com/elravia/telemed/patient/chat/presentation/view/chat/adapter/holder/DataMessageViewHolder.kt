/*
 * Renders a date row: bind casts the model to ChatDataAdapterModel and shows its
 * creationTimestamp, formatted by TimeUtils using the item's context.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View
import android.widget.TextView

import com.femi.patient.nunion.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatDataAdapterModel
import com.elravia.telemed.patient.utils.TimeUtils

class DataMessageViewHolder(itemView: View) :
    BaseChatViewHolder<BaseChatModel>(itemView) {

    /**
     * This is looked up once at construction, so the inflated layout must contain message_text.
     */
    private val primaryText: TextView = itemView.findViewById(R.id.message_text)

    override fun bind(baseModel: BaseChatModel) {
        // Throws ClassCastException if this holder is given any other model type.
        val model = baseModel as ChatDataAdapterModel
        primaryText.text = TimeUtils.getFormattedDate(
            model.creationTimestamp,
            itemView.context
        )
    }

}
