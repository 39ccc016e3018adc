/*
 * Shows diagnostic entries in a RecyclerView. It diffs submitted lists with
 * SummaryDiagnosticItemsDiffUtilCallback and inflates summary_diagnosctic_item rows into
 * SummaryDiagnosticViewHolder. The two listener fields are read at bind time and handed to the
 * holder on a full bind. A bind that carries payloads only refreshes the row's fields and keeps
 * the listeners the holder captured on its last full bind.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.SummaryHorizontalViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel

class SummaryDiagnosticItemAdapter : ListAdapter<DiagnosticItemModel, SummaryDiagnosticViewHolder>(SummaryDiagnosticItemsDiffUtilCallback()){

    /**
     * Set these before rows are bound; a holder keeps the value it was given until its next full
     * bind.
     */
    var onDiagnosticClickListener: SummaryDiagnosticViewHolder.OnDiagnosticClickListener? = null
    var onScrollListener: SummaryHorizontalViewHolder.OnScrollListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryDiagnosticViewHolder {
        return SummaryDiagnosticViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.summary_diagnosctic_item, parent, false))
    }

    override fun onBindViewHolder(holder: SummaryDiagnosticViewHolder, position: Int) {
        holder.bind(diagnosticItemModel = getItem(position), onDiagnosticClickListener = onDiagnosticClickListener, onScrollListener = onScrollListener)
    }

    override fun onBindViewHolder(holder: SummaryDiagnosticViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()){
            holder.bind(diagnosticItemModel = getItem(position), onDiagnosticClickListener = onDiagnosticClickListener, onScrollListener = onScrollListener)
        }else{
            // Payload rebinds come from diffed content changes of the same diagnostic, so the
            // click and change listeners from the last full bind stay in place.
            holder.bind(diagnosticItemModel = getItem(position))
        }
    }
}
