package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel

class SummaryItemsDiffUtilCallback : DiffUtil.ItemCallback<SummaryItemModel>() {

    // A section is identified by its title resource and the layout that shows it.
    override fun areItemsTheSame(oldItem: SummaryItemModel, newItem: SummaryItemModel): Boolean {
        return oldItem.layoutId == newItem.layoutId && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: SummaryItemModel, newItem: SummaryItemModel): Boolean {
        return oldItem == newItem
    }
}
