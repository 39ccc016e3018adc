/*
 * Adapter for the appointment summary sections that picks a vertical or a horizontal section
 * holder for each item. Each item's layoutId is both its view type and the layout to inflate, so
 * onCreateViewHolder passes the type straight to the inflater. Both bind paths give the single
 * summaryListener to every listener slot of the holders. It therefore has to implement the
 * header-click interface and the field and diagnostic callback interfaces.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel

class SummaryAdapter :
    ListAdapter<SummaryItemModel, RecyclerView.ViewHolder>(SummaryItemsDiffUtilCallback()) {

    /**
     * Set this before items are bound, because holders read it at bind time. If it is null, header
     * and row taps have no receiver.
     */
    var summaryListener: SummaryFragment.SummaryListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any layoutId other than the two section layouts fails here with an
        // IllegalStateException.
        return when (viewType) {
            R.layout.summary_vertical_item -> SummaryVerticalViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )
            R.layout.summary_horizontal_item -> SummaryHorizontalViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )
            else -> throw IllegalStateException("Unknown ViewHolder type")
        }
    }

    /**
     * The holder's runtime class selects the bind call. The argument order differs between the two
     * holders, but the same listener fills both slots.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SummaryVerticalViewHolder -> holder.bind(
                getItem(position),
                summaryListener,
                summaryListener
            )
            is SummaryHorizontalViewHolder -> holder.bind(
                getItem(position),
                summaryListener,
                summaryListener
            )
            else -> throw IllegalStateException("Unknown ViewHolder type")
        }
    }

    /**
     * Payloads are ignored, so a partial change rebinds the whole section the same way the
     * two-argument overload does.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is SummaryVerticalViewHolder -> holder.bind(
                getItem(position),
                summaryListener,
                summaryListener
            )
            is SummaryHorizontalViewHolder -> holder.bind(
                getItem(position),
                summaryListener,
                summaryListener
            )
            else -> throw IllegalStateException("Unknown ViewHolder type")
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId
}
