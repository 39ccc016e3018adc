package com.elravia.telemed.components.logging.presentation.view

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.logging.presentation.model.LogEntryModel

class LogItemDiffCallback : DiffUtil.ItemCallback<LogEntryModel>() {

    // Entries have no id; each one's text starts with its own time stamp, so the text identifies it.
    override fun areItemsTheSame(oldItem: LogEntryModel, newItem: LogEntryModel): Boolean {
        return oldItem.message == newItem.message
    }

    override fun areContentsTheSame(oldItem: LogEntryModel, newItem: LogEntryModel): Boolean {
        return oldItem == newItem
    }
}
