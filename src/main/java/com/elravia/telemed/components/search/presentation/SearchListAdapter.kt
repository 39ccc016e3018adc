/*
 * Shows Searchable items as a list of rows, each displaying its name. The DiffUtil callback
 * compares a new list with the current one, and tapping a row passes its item to the supplied
 * listener.
 */
package com.elravia.telemed.components.search.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter

import com.elravia.telemed.components.R
import com.elravia.telemed.core.data.Searchable

class SearchListAdapter(private val clickListener: (Searchable) -> Unit) : ListAdapter<Searchable, SearchViewHolder>(SearchItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_item_layout, parent, false)
        return SearchViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)

        holder.itemView.findViewById<TextView>(R.id.title).text = item.name
        // Captures the item bound at this position, and rebinding replaces the listener, so a
        // recycled row never reports a stale item.
        holder.itemView.setOnClickListener {
            clickListener(item)
        }
    }
}
