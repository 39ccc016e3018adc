/*
 * Shows one collapsible summary section whose content is a horizontally scrolling, snapping list
 * of diagnostic items. The inner adapter, layout manager, snap helper, data observer and scroll
 * listener are created once in init. Bind only updates the header and replaces the inner list.
 * Expanding submits the section's items, while collapsing submits an empty list, hides the divider
 * and dismisses the keyboard. When a single item is inserted into the inner list, the holder
 * smooth-scrolls to it after a delay through onScrollListener, which is also handed to the inner
 * adapter.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter.SummaryDiagnosticItemAdapter
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter.SummaryDiagnosticViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.base.presentation.adapter.smooth_scroller.LinearSnapToStartSmoothScroller
import com.elravia.telemed.components.hideKeyboard

class SummaryHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created in init. It routes scroll requests from the insert observer and from the inner
     * adapter to scrollToPosition.
     */
    private var onScrollListener: OnScrollListener? = null

    private val headerLL: LinearLayout = itemView.findViewById(R.id.header_ll)
    private val titleTV: TextView = itemView.findViewById(R.id.title_tv)
    private val toggleIV: ImageView = itemView.findViewById(R.id.toggle_btn)
    private val dividerV: View = itemView.findViewById(R.id.divider_v)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.horizontal_rv)

    init {
        val linearLayoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = SummaryDiagnosticItemAdapter()
        recyclerView.layoutManager = linearLayoutManager

        recyclerView.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // 400 ms after a removal, the item just before the removed range is laid out again.
            // For example, removing position 3 refreshes position 2.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                recyclerView.postDelayed({
                    linearLayoutManager.findViewByPosition(positionStart - 1)?.requestLayout()
                }, 400)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only a single insert scrolls. Here positionStart + itemCount - 1 equals
                // positionStart, so adding one item at position 4 scrolls to 4 after 200 ms.
                // Larger inserts do not move the view.
                if (itemCount == 1) {
                    recyclerView.postDelayed(
                        { onScrollListener?.onScrollToPosition(positionStart + itemCount - 1) },
                        200
                    )
                }
            }
        })

        LinearSnapHelper().attachToRecyclerView(recyclerView)

        // Assigned after the observer is registered. The posted lambda reads this field when it
        // runs, not when it is created, so it still sees this instance.
        onScrollListener = object : OnScrollListener {
            override fun onScrollToPosition(position: Int) {
                scrollToPosition(position)
            }
        }

        // On every scroll state change, the first completely visible item is laid out again.
        // NO_POSITION means no item is fully on screen, and that case is skipped.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstPosition != RecyclerView.NO_POSITION) {
                    linearLayoutManager.findViewByPosition(firstPosition)?.requestLayout()
                }
            }
        })
    }

    fun bind(
        summaryItemModel: SummaryItemModel,
        onDiagnosticClickListener: SummaryDiagnosticViewHolder.OnDiagnosticClickListener?,
        onSummaryClickListener: OnSummaryClickListener?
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

        if (!summaryItemModel.isShowContent) {
            itemView.hideKeyboard()
        }

        dividerV.isVisible = summaryItemModel.isShowContent

        // A collapsed section submits an empty list, so the inner adapter clears its rows instead
        // of keeping the previous items.
        setData(
            if (summaryItemModel.isShowContent) summaryItemModel.itemModelList as List<DiagnosticItemModel> else emptyList(),
            onDiagnosticClickListener,
            onScrollListener
        )
    }

    private fun setData(
        data: List<DiagnosticItemModel?>?,
        onDiagnosticClickListener: SummaryDiagnosticViewHolder.OnDiagnosticClickListener?,
        onScrollListener: OnScrollListener?
    ) {
        // The cast holds because init always installs a SummaryDiagnosticItemAdapter on this
        // RecyclerView.
        val adapter = recyclerView.adapter as SummaryDiagnosticItemAdapter
        adapter.submitList(data)
        adapter.onDiagnosticClickListener = onDiagnosticClickListener
        adapter.onScrollListener = onScrollListener
    }

    /**
     * Negative positions are ignored. Otherwise a smooth scroller targeting the position is
     * started on the layout manager.
     */
    private fun scrollToPosition(position: Int) {
        if (position >= 0) {
            val context = recyclerView.context
            val smoothScroller =
                LinearSnapToStartSmoothScroller(context)
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    interface OnSummaryClickListener {
        fun onSummaryClick(title: Int)
    }

    interface OnScrollListener {
        fun onScrollToPosition(position: Int)
    }
}
