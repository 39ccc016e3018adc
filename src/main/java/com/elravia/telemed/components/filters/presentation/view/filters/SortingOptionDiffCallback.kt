/*
 * DiffUtil item callback for sorting options: two options are the same item when their titles
 * match, and the same contents when the models are equal.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel

class SortingOptionDiffCallback : DiffUtil.ItemCallback<SortingFilterModel>() {
    override fun areItemsTheSame(oldItem: SortingFilterModel, newItem: SortingFilterModel): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: SortingFilterModel, newItem: SortingFilterModel): Boolean {
        // Uses the model's equals, so any differing field rebinds the row.
        return oldItem == newItem
    }
}
