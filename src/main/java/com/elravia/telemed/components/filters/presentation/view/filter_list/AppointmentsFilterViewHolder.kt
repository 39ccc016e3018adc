/*
 * Fills one filter row: title_tv gets a fixed localized label chosen by the filter's type, and
 * content_tv gets the item's own title.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.model.FilterListItemModel
import kotlinx.android.extensions.LayoutContainer

class AppointmentsFilterViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        const val EMPTY_STRING = ""
    }

    fun bindTo(filter: FilterListItemModel) {
        val context: Context = containerView.context
        // The when is used as a value without an else branch, so it compiles only while it names
        // every AppointmentFilterType; a new type needs its label added here.
        containerView.findViewById<TextView>(R.id.title_tv).text = when (filter.type) {
            AppointmentFilterType.DATE -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Date_Title)
            AppointmentFilterType.APPOINTMENT_STATE -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_AppointmentStatus_Title)
            AppointmentFilterType.CLOSE_REASON -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_CloseReason_Title)
            AppointmentFilterType.LAST_CONVERSATION_STATUS -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_LastConversationStatus_Title)
            AppointmentFilterType.SERVICE -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Service_Title)
            AppointmentFilterType.SCHEDULE -> context.getString(R.string.Appointments_Filters_Schedule_Title)
            AppointmentFilterType.ASSIGNEE -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Assignee_Title)
            AppointmentFilterType.GROUP_APPOINTMENT -> context.getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_Title)
            // The sort label reuses the sorted tooltip string and passes EMPTY_STRING for both of
            // its format arguments, so only the string's fixed text forms the label.
            AppointmentFilterType.SORT -> context.getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_Sorted, EMPTY_STRING, EMPTY_STRING)
        }
        // The label says which filter this row is; the value shown next to it comes straight from
        // the model.
        containerView.findViewById<TextView>(R.id.content_tv).text = filter.title
    }
}
