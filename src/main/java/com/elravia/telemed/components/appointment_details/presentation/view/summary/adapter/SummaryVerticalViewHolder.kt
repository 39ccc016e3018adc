/*
 * Shows one collapsible summary section whose content is a vertical list of field items. The inner
 * adapter and layout manager are created once in init. Bind sets the title and chevron, wires the
 * header click, and fills or clears the inner list. Collapsing hides the divider, dismisses the
 * keyboard and submits an empty list. The section's title resource id is passed down to the inner
 * adapter along with the field listener.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter.SummaryFieldItemAdapter
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter.SummaryFieldViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.hideKeyboard

class SummaryVerticalViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val headerLL: LinearLayout = itemView.findViewById(R.id.header_ll)
    private val titleTV: TextView = itemView.findViewById(R.id.title_tv)
    private val toggleIV: ImageView = itemView.findViewById(R.id.toggle_btn)
    private val dividerV: View = itemView.findViewById(R.id.divider_v)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.summary_item_rv)

    /**
     * Created once per holder. Each bind only replaces the list and settings on this same adapter.
     */
    init {
        recyclerView.adapter = SummaryFieldItemAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    fun bind(
        summaryItemModel: SummaryItemModel,
        onSummaryClickListener: OnSummaryClickListener?,
        onSummaryFieldListener: SummaryFieldViewHolder.OnSummaryFieldListener?
    ) {
        titleTV.setText(summaryItemModel.title)
        val toggleRes =
            if (summaryItemModel.isShowContent) R.drawable.chevron_up_blue else R.drawable.chevron_down_blue
        toggleIV.setImageResource(toggleRes)

        // The click sends only the title string resource id, which is how the listener tells
        // sections apart.
        headerLL.setOnClickListener {
            onSummaryClickListener?.onSummaryClick(summaryItemModel.title)
        }

        // This runs on every bind of a collapsed section, including binds caused by other item
        // changes.
        if (!summaryItemModel.isShowContent) {
            itemView.hideKeyboard()
        }

        dividerV.isVisible = summaryItemModel.isShowContent

        // When expanded, the list can be null because the cast keeps it nullable. Collapsed
        // sections get an empty list, which clears the rows.
        setData(
            if (summaryItemModel.isShowContent) summaryItemModel.itemModelList as List<FieldItemModel>? else emptyList(),
            summaryItemModel.title,
            onSummaryFieldListener
        )
    }

    private fun setData(
        data: List<FieldItemModel?>?,
        summaryTitle: Int,
        onSummaryFieldListener: SummaryFieldViewHolder.OnSummaryFieldListener?
    ) {
        // The title and listener are assigned before submitList, so the adapter already holds this
        // section's values when the new rows are bound.
        val adapter = recyclerView.adapter as SummaryFieldItemAdapter
        adapter.summaryTitle = summaryTitle
        adapter.onSummaryFieldListener = onSummaryFieldListener
        adapter.submitList(data)
    }

    interface OnSummaryClickListener {
        fun onSummaryClick(title: Int)
    }
}
