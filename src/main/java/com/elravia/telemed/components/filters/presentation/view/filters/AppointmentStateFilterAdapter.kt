/*
 * Binds appointment state filter models to rows in a RecyclerView and reports row taps to an
 * optional listener. Updates arrive through submitList. DiffUtil matches rows by appointment state
 * and redraws a row only when its model is no longer equal to the old one.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel

class AppointmentStateFilterAdapter :
    ListAdapter<StateFilterModel, AppointmentStateFilterViewHolder>(DiffCallback()) {

    /**
     * Nullable, so taps are ignored until a caller sets it. It can be replaced at any time,
     * because each click reads the current value.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentStateFilterViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.appointment_conversation_status_filter_item, parent, false)
        return AppointmentStateFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentStateFilterViewHolder, position: Int) {
        val appointmentStateFilterModel = getItem(position)
        holder.bindTo(appointmentStateFilterModel)

        // The click handler is reset on every bind and captures the model bound at that moment, so
        // a recycled holder never reports a stale item.
        holder.containerView.setOnClickListener {
            listener?.onItemClick(appointmentStateFilterModel)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: StateFilterModel)
    }

    private class DiffCallback : DiffUtil.ItemCallback<StateFilterModel>() {
        override fun areItemsTheSame(
            oldItem: StateFilterModel,
            newItem: StateFilterModel
        ): Boolean {
            // Two models are the same row when their appointment states match, even if other
            // fields differ. That allows in-place change updates.
            return oldItem.appointmentState == newItem.appointmentState
        }

        override fun areContentsTheSame(
            oldItem: StateFilterModel,
            newItem: StateFilterModel
        ): Boolean {
            // Compares with the model's equals. If it is true, the row is not rebound.
            return oldItem == newItem
        }
    }
}
