/*
 * Immutable state of one prescription row: its id, the total row count shown by its tab navigator,
 * the drug and dose text, and flags for the add button, the delete button and the input fields.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter

import com.elravia.telemed.components.R
import com.elravia.telemed.components.base.presentation.adapter.model.BaseItemModel

data class PrescriptionItemModel(
        val id: Int,
        val prescriptionCount: Int,
        val drug: String,
        val dose: String,
        val isEnableAddBtn: Boolean,
        val isVisibleAddBtn: Boolean,
        val isVisibleDeleteBtn: Boolean,
        val isEnableInputFields: Boolean,
        override val layoutId: Int = R.layout.prescription_item
) : BaseItemModel()
