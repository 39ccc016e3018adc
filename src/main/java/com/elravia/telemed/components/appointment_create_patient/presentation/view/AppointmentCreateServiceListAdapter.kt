/*
 * Lists ContractModel entries as tappable service rows in a RecyclerView. Rows are diffed by
 * serviceId, and each bind attaches a click handler that hands that row's ContractModel to the
 * optional listener.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel

internal class AppointmentCreateServiceListAdapter : ListAdapter<ContractModel, AppointmentCreateServiceViewHolder>(DiffCallback()) {

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives taps; while it is null, taps are ignored.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(service: ContractModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentCreateServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_autocomplete_row, parent, false)
        return AppointmentCreateServiceViewHolder(view)
    }

    override fun onBindViewHolder(holderCreate: AppointmentCreateServiceViewHolder, position: Int) {
        val service = getItem(position)
        holderCreate.bindTo(service)
        holderCreate.containerView.setOnClickListener {
            listener?.onItemClick(service)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ContractModel>() {
        override fun areItemsTheSame(oldService: ContractModel, newService: ContractModel): Boolean {
            // The same serviceId means the same row, so a changed name updates that row in place
            // instead of removing and reinserting it.
            return oldService.serviceId == newService.serviceId
        }

        override fun areContentsTheSame(oldService: ContractModel, newService: ContractModel): Boolean {
            return oldService == newService
        }
    }
}
