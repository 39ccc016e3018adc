/*
 * Shows close-reason filter models as checkbox rows and reports row taps to one optional listener.
 * DiffCallback compares each submitted list with the old one, and onBindViewHolder has
 * AppointmentCloseReasonFilterViewHolder draw each model, then attaches a click that passes that
 * same model back out.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel

class AppointmentCloseReasonFilterAdapter :
    ListAdapter<CloseReasonFilterModel, AppointmentCloseReasonFilterViewHolder>(DiffCallback()) {

    /**
     * Read at tap time, so setting it after rows are bound still takes effect; while it is null,
     * taps do nothing.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppointmentCloseReasonFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.appointment_conversation_status_filter_item,
            parent,
            false
        )
        return AppointmentCloseReasonFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentCloseReasonFilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
        // The lambda captures the model bound here, so a tap reports that model until the row is
        // bound again.
        holder.containerView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: CloseReasonFilterModel)
    }

    private class DiffCallback : DiffUtil.ItemCallback<CloseReasonFilterModel>() {
        /**
         * Rows are matched by close-reason code alone, so two models with the same code count as
         * one item; areContentsTheSame then uses the model's equals to decide whether a matched
         * row is redrawn.
         */
        override fun areItemsTheSame(
            old: CloseReasonFilterModel,
            aNew: CloseReasonFilterModel
        ): Boolean = old.appointmentCloseReason == aNew.appointmentCloseReason

        override fun areContentsTheSame(
            old: CloseReasonFilterModel,
            aNew: CloseReasonFilterModel
        ): Boolean = old == aNew
    }
}
