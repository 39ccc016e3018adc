package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel

class ChatAdapterDiffUtilCallback : DiffUtil.ItemCallback<BaseChatModel>() {

    // A row is the same message shown by the same kind of holder.
    override fun areItemsTheSame(oldItem: BaseChatModel, newItem: BaseChatModel): Boolean {
        return oldItem.messageId == newItem.messageId &&
                oldItem.chatViewHolderTypeEnum == newItem.chatViewHolderTypeEnum
    }

    // The models carry a content hash built from the fields they show.
    override fun areContentsTheSame(oldItem: BaseChatModel, newItem: BaseChatModel): Boolean {
        return oldItem.hashCode == newItem.hashCode
    }

    // Every payload whose predicate reports a change; none means a full rebind.
    override fun getChangePayload(oldItem: BaseChatModel, newItem: BaseChatModel): Any? {
        return ChatAdapterPayloads.values().filter { it.predicate.invoke(oldItem, newItem) }.ifEmpty { null }
    }
}
