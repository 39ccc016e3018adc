/*
 * Diffs Searchable lists: an item keeps its identity while its id is unchanged, and it is rebound
 * only when its name changes.
 */
package com.elravia.telemed.components.search.presentation

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.core.data.Searchable

class SearchItemDiffCallback : DiffUtil.ItemCallback<Searchable>() {

    override fun areItemsTheSame(oldItem: Searchable, newItem: Searchable): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Searchable, newItem: Searchable): Boolean {
        return oldItem.name == newItem.name
    }
}
