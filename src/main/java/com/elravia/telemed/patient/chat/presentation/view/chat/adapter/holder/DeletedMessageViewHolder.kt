/*
 * Holds a deleted-message row whose layout is static, so bind leaves every view as it was
 * inflated.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View

import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel

class DeletedMessageViewHolder(view: View) : BaseChatViewHolder<BaseChatModel>(view) {

    override fun bind(baseModel: BaseChatModel) {
        // nothing to bind
    }
}
