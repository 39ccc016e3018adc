/*
 * Holds one summary section for an adapter: a string-resource title, whether its content shows,
 * nested item models and an optional scroll position.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model

import com.elravia.telemed.components.base.presentation.adapter.model.BaseItemModel

data class SummaryItemModel(
        val title: Int,
        val isShowContent: Boolean,
        val itemModelList: List<BaseItemModel>,
        override val layoutId: Int,
        val scrollToPosition: Int? = null
) : BaseItemModel()
