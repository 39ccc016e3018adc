/*
 * Tells the prescriptions list how rows compare between two submitted lists: a row keeps its
 * identity through layout and id, counts as changed on any field difference, and supplies a
 * Boolean payload that picks the adapter's partial rebind.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter

import androidx.recyclerview.widget.DiffUtil

class PrescriptionItemModelsDiffUtilCallback : DiffUtil.ItemCallback<PrescriptionItemModel>() {

    override fun areItemsTheSame(
            oldItem: PrescriptionItemModel,
            newItem: PrescriptionItemModel
    ): Boolean {
        return oldItem.layoutId == newItem.layoutId && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
            oldItem: PrescriptionItemModel,
            newItem: PrescriptionItemModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
            oldItem: PrescriptionItemModel,
            newItem: PrescriptionItemModel
    ): Boolean {
        // True only when all four control flags match, so an edit to the drug alone gives true;
        // either value is passed to the adapter as the change payload.
        return oldItem.isVisibleAddBtn == newItem.isVisibleAddBtn &&
                oldItem.isVisibleDeleteBtn == newItem.isVisibleDeleteBtn &&
                oldItem.isEnableInputFields == newItem.isEnableInputFields &&
                oldItem.isEnableAddBtn == newItem.isEnableAddBtn
    }

}
