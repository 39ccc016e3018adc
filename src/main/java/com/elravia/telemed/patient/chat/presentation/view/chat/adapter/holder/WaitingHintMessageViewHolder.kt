/*
 * Binds a waiting hint row by showing the model's header in the message text view.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View
import android.widget.TextView
import com.femi.patient.nunion.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel

class WaitingHintMessageViewHolder(v: View) : BaseChatViewHolder<BaseChatModel>(v) {
    private val primaryText: TextView = v.findViewById(R.id.message_text)

    override fun bind(baseModel: BaseChatModel) {
        // Any other model type makes this cast throw ClassCastException.
        val model = baseModel as ChatWaitingHintAdapterModel
        primaryText.text = model.header
    }
}
