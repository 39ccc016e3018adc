/*
 * Lets DiffUtil compare group navigation rows: identity by appointment id, content by the model's
 * equals.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.groups.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel

class GroupNavigationDiffCallback : DiffUtil.ItemCallback<GroupNavigationItemModel>() {

    override fun areItemsTheSame(oldItem: GroupNavigationItemModel, newItem: GroupNavigationItemModel): Boolean {
        // Same appointment id means the same row, so a row whose other fields changed is updated
        // in place rather than removed and reinserted.
        return oldItem.appointmentId == newItem.appointmentId
    }

    override fun areContentsTheSame(oldItem: GroupNavigationItemModel, newItem: GroupNavigationItemModel): Boolean {
        return oldItem == newItem
    }
}
