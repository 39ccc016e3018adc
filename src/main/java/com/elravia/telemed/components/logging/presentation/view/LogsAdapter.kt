/*
 * Shows log entries in a RecyclerView, diffing list updates with LogItemDiffCallback; each bind
 * fills the holder and routes a long press on its container to the constructor callback.
 */
package com.elravia.telemed.components.logging.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.logging.presentation.model.LogEntryModel

class LogsAdapter(private val callBack: (LogEntryModel) -> Unit) : ListAdapter<LogEntryModel, LogItemViewHolder>(
    LogItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogItemViewHolder {
        return LogItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.log_item, parent, false))
    }

    override fun onBindViewHolder(holder: LogItemViewHolder, position: Int) {
        val logEntryModel = getItem(position)
        holder.bindTo(logEntryModel)
        // This is set again on every bind because holders are reused, and returning true consumes
        // the long press.
        holder.containerView.setOnLongClickListener {
            callBack.invoke(logEntryModel)
            true
        }
    }
}
