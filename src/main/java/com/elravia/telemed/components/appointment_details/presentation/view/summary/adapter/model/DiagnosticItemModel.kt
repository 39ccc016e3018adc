/*
 * Describes one diagnosis section of the summary: its id, its field rows, title resource, count,
 * and flags for the add button, the delete button and input enabling. As a data class, it is
 * compared on every property.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.elravia.telemed.components.R
import com.elravia.telemed.components.base.presentation.adapter.model.BaseItemModel

data class DiagnosticItemModel(
    val diagnosticId: Int,
    val fieldItemModelList: List<FieldItemModel>,
    @StringRes val summaryTitle: Int,
    val diagnosticCount: Int,
    val isEnableAddBtn: Boolean,
    val isEnableInputField: Boolean,
    val isVisibleAddBtn: Boolean,
    val isVisibleDeleteBtn: Boolean,
    @LayoutRes override val layoutId: Int = R.layout.summary_diagnosctic_item
) : BaseItemModel()
