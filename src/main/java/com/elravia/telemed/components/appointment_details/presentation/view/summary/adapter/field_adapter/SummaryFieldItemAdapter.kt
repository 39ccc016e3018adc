package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel

/**
 * Rows are told apart by layoutId and compared by every field but the description, so an edit to a
 * row's description alone does not rebind it.
 */
class SummaryFieldItemAdapter :
    ListAdapter<FieldItemModel, SummaryFieldViewHolder>(
        SummaryFiledVerticalItemsDiffUtilCallback()
    ) {

    /**
     * String resource passed to every row on bind. Changing it does not rebind rows already shown.
     */
    var summaryTitle: Int = 0
    var onSummaryFieldListener: SummaryFieldViewHolder.OnSummaryFieldListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryFieldViewHolder {
        return SummaryFieldViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.summary_field_item, parent,
                        false
                    )
        )
    }

    override fun onBindViewHolder(holder: SummaryFieldViewHolder, position: Int) {
        val fieldItemModel = getItem(position)
        // The row receives the listener and title on every bind, so replacing either takes effect
        // only on rows bound afterwards.
        holder.bind(fieldItemModel, summaryTitle, onSummaryFieldListener)
    }
}
