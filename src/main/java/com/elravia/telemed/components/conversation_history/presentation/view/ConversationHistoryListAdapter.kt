/*
 * Turns a list of conversation cards into RecyclerView rows. Each row inflates conversation_item
 * and is bound by a ConversationHistoryViewHolder, which receives the shared language manager for
 * locale-aware dates. Each list passed to submitList is compared against the previous one with
 * DiffCallback, so only changed rows are rebound.
 */
package com.elravia.telemed.components.conversation_history.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.conversation_history.presentation.model.ConversationCardModel
import com.elravia.telemed.core.language.FemiLanguageManager
import javax.inject.Inject

class ConversationHistoryListAdapter @Inject constructor(val languageManager: FemiLanguageManager) :
    ListAdapter<ConversationCardModel, ConversationHistoryViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHistoryViewHolder {
        return ConversationHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.conversation_item, parent, false),
            languageManager
        )
    }

    override fun onBindViewHolder(holderHistory: ConversationHistoryViewHolder, position: Int) {
        holderHistory.bindTo(getItem(position))
    }

    /**
     * A card with the same id is treated as the same row, and that row is redrawn only when the
     * old and new models are unequal under their equals.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ConversationCardModel>() {
        override fun areItemsTheSame(
            oldItem: ConversationCardModel,
            newItem: ConversationCardModel
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ConversationCardModel,
            newItem: ConversationCardModel
        ): Boolean = oldItem == newItem
    }
}
