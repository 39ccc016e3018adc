/*
 * Shows schedule filter models as checkbox rows, using the same row layout as the close-reason
 * list, and reports row taps to one optional listener. DiffCallback compares each submitted list
 * with the old one, and onBindViewHolder draws each model through
 * AppointmentScheduleFilterViewHolder, then attaches the click.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel

class AppointmentScheduleFilterAdapter :
    ListAdapter<ScheduleFilterModel, AppointmentScheduleFilterViewHolder>(DiffCallback()) {

    /**
     * Read when a row is tapped, so it may be set after the list is shown; while it is null, taps
     * do nothing.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppointmentScheduleFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.appointment_conversation_status_filter_item, parent, false)
        return AppointmentScheduleFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentScheduleFilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
        // The lambda captures the model bound here, so a tap reports that model until the row is
        // bound again.
        holder.containerView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: ScheduleFilterModel)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ScheduleFilterModel>() {
        /**
         * Identity is the appointmentSchedule value alone, so two models with the same schedule
         * count as one item.
         */
        override fun areItemsTheSame(
            old: ScheduleFilterModel,
            aNew: ScheduleFilterModel
        ): Boolean = old.appointmentSchedule == aNew.appointmentSchedule

        /**
         * Contents are compared with the model's equals, so a matched row is redrawn only when
         * equals reports a difference.
         */
        override fun areContentsTheSame(
            old: ScheduleFilterModel,
            aNew: ScheduleFilterModel
        ): Boolean = old == aNew
    }
}
