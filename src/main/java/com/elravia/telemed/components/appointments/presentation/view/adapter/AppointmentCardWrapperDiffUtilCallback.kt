/*
 * Tells DiffUtil how to compare appointment card wrappers. Rows are matched by the card model's id
 * and count as unchanged only when the whole wrappers are equal.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads

class AppointmentCardWrapperDiffUtilCallback : DiffUtil.ItemCallback<AppointmentCardWrapper>() {

    override fun areItemsTheSame(oldItem: AppointmentCardWrapper, newItem: AppointmentCardWrapper): Boolean {
        return oldItem.appointmentCardModel.id == newItem.appointmentCardModel.id
    }

    override fun areContentsTheSame(oldItem: AppointmentCardWrapper, newItem: AppointmentCardWrapper): Boolean {
        return oldItem == newItem
    }

    // Every payload whose predicate reports a change between the two items
    override fun getChangePayload(oldItem: AppointmentCardWrapper, newItem: AppointmentCardWrapper): List<AppointmentListAdapterPayloads> {
        // If no predicate flags the pair, the payload is an empty list rather than null.
        return AppointmentListAdapterPayloads.values().filter { it.predicate.invoke(oldItem, newItem) }
    }
}
