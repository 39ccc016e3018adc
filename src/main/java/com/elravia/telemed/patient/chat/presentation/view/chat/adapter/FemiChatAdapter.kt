/*
 * Shows chat models in a RecyclerView, diffing each new list with ChatAdapterDiffUtilCallback and
 * choosing a holder by the ordinal of the item's type enum. getItemViewType and onCreateViewHolder
 * rely on each other, since the ordinal returned for a position is turned back into the enum
 * constant when the holder is built. Partial updates arrive as payload lists, which are merged
 * into ChatAdapterPayloads values and passed to the holder's bind overload. Media holders also get
 * onRecycle when their view is recycled.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util.ChatAdapterDiffUtilCallback
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util.ChatAdapterPayloads
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder.BaseChatViewHolder
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder.MediaViewHolder
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder.OnChatContentAdapterListener
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatViewHolderTypeEnum

class FemiChatAdapter(
    private val listener: OnChatContentAdapterListener
) : ListAdapter<BaseChatModel, BaseChatViewHolder<BaseChatModel>>(
    ChatAdapterDiffUtilCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder<BaseChatModel> {
        // viewType is the ordinal from getItemViewType, so indexing values() recovers the same
        // constant, and a number outside the enum's range would throw.
        return BaseChatViewHolder.create(
            ChatViewHolderTypeEnum.values()[viewType],
            parent,
            listener
        )
    }

    override fun onViewRecycled(holder: BaseChatViewHolder<BaseChatModel>) {
        super.onViewRecycled(holder)
        // Only media holders get this extra release hook, and other holders use the default
        // recycling.
        if (holder is MediaViewHolder) holder.onRecycle()
    }

    override fun onBindViewHolder(holder: BaseChatViewHolder<BaseChatModel>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: BaseChatViewHolder<BaseChatModel>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list asks for a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload is cast to a list, and the lists are flattened and deduplicated, so
            // [MediaProgress] and [MediaProgress, MediaComment] reach bind as [MediaProgress,
            // MediaComment].
            holder.bind(getItem(position), payloads.flatMap { it as List<*> }.map { it as ChatAdapterPayloads }.distinct())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).chatViewHolderTypeEnum.ordinal
    }

    /**
     * Exposes ListAdapter's protected getItem to code outside the adapter.
     */
    fun getItemByPosition(position: Int): BaseChatModel {
        return getItem(position)
    }

}
