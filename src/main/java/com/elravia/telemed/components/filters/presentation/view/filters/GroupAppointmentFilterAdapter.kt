/*
 * Lists the yes/no group-of-appointments filter options as rows with a title and a checkbox, and
 * diffs submitted lists with GroupAppointmentFilterDiffUtil. Each bind attaches a row click that
 * passes that row's model to itemClickListener. The adapter never changes selection itself, so the
 * listener must submit a new list for the checkbox to change.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel

class GroupAppointmentFilterAdapter :
    ListAdapter<AppointmentGroupFilterModel, GroupAppointmentFilterAdapter.OptionViewHolder>(
        GroupAppointmentFilterDiffUtil()
    ) {
    /**
     * Read at bind time, so rows bound before it is set keep a handler that calls nothing until
     * they are rebound.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OptionViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val serviceModel = getItem(position)
        holder.bind(serviceModel, itemClickListener)
    }

    class OptionViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.appointment_group_filter_item, parent,
                false
            )
        ) {

        fun bind(filterModel: AppointmentGroupFilterModel, itemClickListener: ItemClickListener?) {
            itemView.findViewById<TextView>(R.id.appt_group_title_tv).text =
                itemView.context.getString(
                    when (filterModel.appointmentGroupFilterEnum) {
                        AppointmentGroupFilterEnum.YES -> R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_Yes
                        AppointmentGroupFilterEnum.NO -> R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_No
                    }
                )

            itemView.findViewById<CheckBox>(R.id.appt_group_checkbox).isChecked =
                filterModel.isSelected

            // The click covers the whole row, and the handler captures the model from this bind,
            // so a recycled holder reports its current item.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(filterModel)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: AppointmentGroupFilterModel)
    }
}
