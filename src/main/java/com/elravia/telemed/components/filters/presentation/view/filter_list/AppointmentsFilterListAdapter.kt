/*
 * Shows filter rows in a RecyclerView list. Each holder is inflated from appointments_filter_item,
 * the holder fills in the texts, and a tapped row's item is reported to the optional listener.
 * DiffUtil matches rows by filter type.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.FilterListItemModel

class AppointmentsFilterListAdapter : ListAdapter<FilterListItemModel, AppointmentsFilterViewHolder>(DiffCallback()) {

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentsFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.appointments_filter_item, parent, false)
        return AppointmentsFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentsFilterViewHolder, position: Int) {
        val item: FilterListItemModel = getItem(position)
        holder.bindTo(item)
        // The listener is read at tap time, so a listener set after binding still gets clicks,
        // while the item passed is the one bound here.
        holder.containerView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<FilterListItemModel>() {
        /**
         * Two items with the same type count as one row, so the list should hold at most one item
         * per type.
         */
        override fun areItemsTheSame(oldFilter: FilterListItemModel, newFilter: FilterListItemModel) =
            oldFilter.type == newFilter.type

        override fun areContentsTheSame(oldFilter: FilterListItemModel, newFilter: FilterListItemModel) =
            oldFilter == newFilter
    }

    interface OnItemClickListener {
        fun onItemClick(filter: FilterListItemModel)
    }
}
