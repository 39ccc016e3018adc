/*
 * Lists out-of-hours days in the dialog, one row per OutOfHoursItemModel. Rows are diffed by day
 * name, and each bind passes the adapter position so the view holder can stripe the rows.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.model.OutOfHoursItemModel

internal class ServiceOutOfHoursDialogListAdapter  : ListAdapter<OutOfHoursItemModel, ServiceOutOfHoursDialogViewHolder>(DiffCallback()) {

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(service: OutOfHoursItemModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceOutOfHoursDialogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_out_of_hours_row, parent, false)
        return ServiceOutOfHoursDialogViewHolder(view)
    }

    override fun onBindViewHolder(holderCreateOutOfHoursDialog: ServiceOutOfHoursDialogViewHolder, position: Int) {
        val service = getItem(position)
        // Only the item and its position are passed, and the holder rebuilds its hour labels on
        // every bind.
        holderCreateOutOfHoursDialog.bindTo(service, position)
    }

    private class DiffCallback : DiffUtil.ItemCallback<OutOfHoursItemModel>() {
        override fun areItemsTheSame(
            oldDay: OutOfHoursItemModel,
            newDay: OutOfHoursItemModel
        ): Boolean {
            // A day's entry counts as the same row even when its hours change, and
            // areContentsTheSame then decides whether that row is rebound.
            return oldDay.day == newDay.day
        }

        override fun areContentsTheSame(
            oldDay: OutOfHoursItemModel,
            newDay: OutOfHoursItemModel
        ): Boolean {
            return oldDay == newDay
        }
    }
}
