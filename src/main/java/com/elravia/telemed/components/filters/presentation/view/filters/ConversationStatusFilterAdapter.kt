/*
 * Renders conversation-status filter rows in a RecyclerView and reports taps through an optional
 * listener. As a ListAdapter, it diffs each submitted list with DiffCallback. Rows with the same
 * conversationStatus count as the same item, and they are rebound when their models are not equal.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel

internal class ConversationStatusFilterAdapter :
    ListAdapter<ConversationFilterModel, ConversationStatusFilterViewHolder>(DiffCallback()) {

    interface OnItemClickListener {
        fun onItemClick(model: ConversationFilterModel)
    }

    /**
     * When this is null, taps are ignored. It is read at click time, so it can be set or replaced
     * after rows are bound.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationStatusFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.appointment_conversation_status_filter_item,
            parent,
            false
        )
        return ConversationStatusFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConversationStatusFilterViewHolder, position: Int) {
        val model = getItem(position)
        holder.bindTo(model)
        // Reset on every bind, so a recycled row reports the model it currently shows and not one
        // from an earlier position.
        holder.containerView.setOnClickListener {
            listener?.onItemClick(model)
        }
    }

    /**
     * Two models with the same conversationStatus are treated as one row. Contents are compared
     * with equals, so any difference between old and new models triggers a rebind of that row.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ConversationFilterModel>() {
        override fun areItemsTheSame(old: ConversationFilterModel, aNew: ConversationFilterModel): Boolean {
            return old.conversationStatus == aNew.conversationStatus
        }

        override fun areContentsTheSame(old: ConversationFilterModel, aNew: ConversationFilterModel): Boolean {
            return old == aNew
        }
    }
}
