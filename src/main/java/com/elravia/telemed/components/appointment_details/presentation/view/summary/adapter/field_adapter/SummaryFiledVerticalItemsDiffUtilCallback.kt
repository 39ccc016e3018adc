package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel

class SummaryFiledVerticalItemsDiffUtilCallback : DiffUtil.ItemCallback<FieldItemModel>() {

    override fun areItemsTheSame(oldItem: FieldItemModel, newItem: FieldItemModel): Boolean {
        // layoutId is the row's identity, so rows that share a layoutId match as the same item.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: FieldItemModel, newItem: FieldItemModel): Boolean {
        // The description is left out: the row's own field already shows it, and a rebind would
        // reset the text and cursor while the user types.
        return oldItem.copy(description = newItem.description) == newItem
    }
}
