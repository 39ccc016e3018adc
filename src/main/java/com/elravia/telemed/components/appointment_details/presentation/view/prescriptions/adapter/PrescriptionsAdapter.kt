/*
 * Shows a list of PrescriptionItemModel rows and diffs each submitted list with
 * PrescriptionItemModelsDiffUtilCallback. Each row's layout resource id serves as its view type,
 * so onCreateViewHolder inflates the layout straight from it. The optional click listener is
 * passed to every full bind.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class PrescriptionsAdapter :
        ListAdapter<PrescriptionItemModel, PrescriptionsViewHolder>(PrescriptionItemModelsDiffUtilCallback()) {

    var prescriptionsClickListener: PrescriptionsViewHolder.OnPrescriptionsClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionsViewHolder {
        val itemView: View =
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return PrescriptionsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PrescriptionsViewHolder, position: Int) {
        holder.bind(getItem(position), prescriptionsClickListener)
    }

    /**
     * An empty payload list means a full rebind that also replaces the holder's listeners. A diff
     * payload leads to the bind that refreshes only the views and keeps the listeners from the
     * last full bind.
     */
    override fun onBindViewHolder(holder: PrescriptionsViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(getItem(position), prescriptionsClickListener)
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

}
