/*
 * Shows a plain text chat message: the TextView is found once, and each bind casts the model to
 * ChatMessageAdapterModel and sets its text.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View
import android.widget.TextView

import com.femi.patient.nunion.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMessageAdapterModel

class MessageViewHolder(v: View) : BaseChatViewHolder<BaseChatModel>(v) {

    private val primaryText: TextView = v.findViewById(R.id.message_text)

    /**
     * The cast throws ClassCastException if any other model type is passed in.
     */
    override fun bind(baseModel: BaseChatModel) {
        val model = baseModel as ChatMessageAdapterModel

        primaryText.text = model.text
    }
}
