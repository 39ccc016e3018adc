/*
 * Lists assignee filter options as rows with a title and a checkbox, diffing each submitted list
 * with AssignedOptionDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the item at that position with the shared listener to the holder. The holder sets the title,
 * checked state and click handler. A click only reports the bound model through ItemClickListener,
 * and the adapter never changes selection itself, so a checkbox changes only after the caller
 * submits a new list.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AssignedToTitle
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel

/**
 * The listener is fixed at construction and handed to every holder on each bind.
 */
class AssignedOptionsAdapter constructor(private val itemClickListener: ItemClickListener)
    : ListAdapter<AssigneeFilterModel, AssignedOptionsAdapter.OptionViewHolder>(AssignedOptionDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val filterModel: AssigneeFilterModel = getItem(position)
        holder.bind(filterModel, itemClickListener)
    }

    class OptionViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.appointment_assigned_item, parent, false)) {

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        private val title: TextView = itemView.findViewById(R.id.assigned_title_tv)
        private val selected: CheckBox = itemView.findViewById(R.id.assigned_checkbox)

        fun bind(filterModel: AssigneeFilterModel, itemClickListener: ItemClickListener) {
            with(itemView.context) {
                // 0 = assigned to me, 1 = assigned to group
                title.text =
                        when (filterModel.title) {
                            AssignedToTitle.ASSIGNED_TO_ME -> getString(R.string.Appointments_AppointmentsList_Filter_AssignedToMe_ListOption_Label)
                            AssignedToTitle.ASSIGNED_TO_GROUP -> getString(R.string.Appointments_AppointmentsList_Filter_AssignedToGroup_ListOption_Label)
                            else -> {
                                throw NotImplementedError()
                            }
                        }
                selected.isChecked = filterModel.isSelected
                // The click handler is replaced on every bind, so a recycled row reports the model
                // bound to it now, not one from an earlier position.
                itemView.setOnClickListener {
                    itemClickListener.onItemClick(filterModel)
                }
            }
        }
    }

    /**
     * Callers implement this to receive the model of the tapped row.
     */
    interface ItemClickListener {
        fun onItemClick(filterModel: AssigneeFilterModel)
    }
}
