/*
 * Tells ListAdapter how to diff diagnostic rows: a row keeps its identity while both layoutId and
 * diagnosticId match, and it is redrawn when the two models are not equal.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter

import androidx.recyclerview.widget.DiffUtil

import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel

class SummaryDiagnosticItemsDiffUtilCallback : DiffUtil.ItemCallback<DiagnosticItemModel>() {
    override fun areItemsTheSame(oldItem: DiagnosticItemModel, newItem: DiagnosticItemModel): Boolean {
        return oldItem.layoutId == newItem.layoutId && oldItem.diagnosticId == newItem.diagnosticId
    }

    override fun areContentsTheSame(oldItem: DiagnosticItemModel, newItem: DiagnosticItemModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The Boolean is true when all four button and field flags are unchanged; either way it is
     * non-null, so it becomes the change payload and sends changed rows down the adapter's payload
     * bind.
     */
    override fun getChangePayload(oldItem: DiagnosticItemModel, newItem: DiagnosticItemModel): Boolean {
        return oldItem.isEnableAddBtn == newItem.isEnableAddBtn
                && oldItem.isEnableInputField == newItem.isEnableInputField
                && oldItem.isVisibleAddBtn == newItem.isVisibleAddBtn
                && oldItem.isVisibleDeleteBtn == newItem.isVisibleDeleteBtn
    }
}
