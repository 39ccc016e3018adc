/*
 * Binds one StateFilterModel into a row's checkbox, taking the label from its appointmentState and
 * the checked state from its selected flag.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentState
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import kotlinx.android.extensions.LayoutContainer

class AppointmentStateFilterViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(item: StateFilterModel) {
        // Running inside the context lets getString resolve the labels directly.
        with(itemView.context) {
            // 0 = upcoming, 1 = overdue, 2 = ongoing
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).text = when (item.appointmentState) {
                AppointmentState.UPCOMING -> getString(R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Upcoming)
                AppointmentState.OVERDUE -> getString(R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Overdue)
                AppointmentState.ONGOING -> getString(R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Ongoing)
                else -> throw NotImplementedError()
            }
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).isChecked = item.selected
        }
    }
}
