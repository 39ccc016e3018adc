/*
 * Tells DiffUtil that two assignee options are the same row when their titles match, and rebinds
 * that row in place, instead of removing and inserting it, when the new model is not == to the old
 * one.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel

class AssignedOptionDiffCallback : DiffUtil.ItemCallback<AssigneeFilterModel>() {

    override fun areItemsTheSame(oldItem: AssigneeFilterModel, newItem: AssigneeFilterModel): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: AssigneeFilterModel, newItem: AssigneeFilterModel): Boolean {
        return oldItem == newItem
    }
}
