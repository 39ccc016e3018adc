/*
 * Binds one ScheduleFilterModel to a checkbox row, taking the label from the model's schedule type
 * and the checked state from its selected flag.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import kotlinx.android.extensions.LayoutContainer

class AppointmentScheduleFilterViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    /**
     * Both the label and isChecked are set on every bind, so a recycled row never keeps the text
     * or check state of the item it showed before.
     */
    fun bindTo(item: ScheduleFilterModel) {
        itemView.apply {
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).text = context.getString(
                when (item.appointmentSchedule) {
                    ScheduleType.WALK_IN -> R.string.Appointments_Filters_Schedule_WalkIn
                    ScheduleType.SCHEDULED -> R.string.Appointments_Filters_Schedule_Scheduled
                    else -> TODO()
                }
            )
            containerView.findViewById<CheckBox>(R.id.checkbox_cb).isChecked = item.selected
        }
    }
}
