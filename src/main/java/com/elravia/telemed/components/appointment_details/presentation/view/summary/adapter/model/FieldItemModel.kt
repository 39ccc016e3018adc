/*
 * Describes one summary row: its title and hint resources, the current text, whether it is
 * editable, and whether it is half width or single-line. The adapter's diffing compares these
 * fields but leaves out the description.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.elravia.telemed.components.base.presentation.adapter.model.BaseItemModel

data class FieldItemModel(
        @StringRes val title: Int,
        val description: String,
        @StringRes val hint: Int,
        val isEnableField: Boolean,
        @LayoutRes override val layoutId: Int,
        val isFieldHalf: Boolean = false,
        val isSingleLine: Boolean = false
) : BaseItemModel()
