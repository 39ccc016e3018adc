/*
 * Lets ListAdapter match group filter options across lists by their enum value and compare them
 * with equals, so flipping isSelected on an option rebinds that row instead of replacing it.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel

class GroupAppointmentFilterDiffUtil : DiffUtil.ItemCallback<AppointmentGroupFilterModel>() {
    override fun areItemsTheSame(
        oldItem: AppointmentGroupFilterModel,
        newItem: AppointmentGroupFilterModel
    ): Boolean {
        return oldItem.appointmentGroupFilterEnum == newItem.appointmentGroupFilterEnum
    }

    override fun areContentsTheSame(
        oldItem: AppointmentGroupFilterModel,
        newItem: AppointmentGroupFilterModel
    ): Boolean {
        return oldItem == newItem
    }
}
