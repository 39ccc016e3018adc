/*
 * Binds one diagnostic entry, made up of two editable text fields, delete and add actions and a
 * tab navigator, and reports user edits through OnDiagnosticClickListener. A text event in either
 * field marks a pending change only while a data-change listener is attached. After 400 ms without
 * further typing, a post to the UI thread reports that change once. The full bind first flushes
 * any pending edit for the previous row, then detaches the listener while it refills the fields so
 * that programmatic text does not count as an edit, and finally attaches listeners tied to the new
 * model.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.SummaryHorizontalViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.base.presentation.view.TabNavigationView
import com.elravia.telemed.components.common.CustomEditText
import com.elravia.telemed.components.hideKeyboard
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class SummaryDiagnosticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    /**
     * Non-null only after a full bind; its presence is what makes a text event count as an edit.
     */
    private var dataChangeListener: OnDataChangeListener? = null
    /**
     * Set by text events and cleared by reportPendingChange, so each burst of typing is reported
     * at most once.
     */
    private var hasPendingChange = false

    private val tabNavigation: TabNavigationView = itemView.findViewById(R.id.tab_navigation_nv)
    private val descriptionTV: TextView = itemView.findViewById(R.id.description_tv)
    internal val descriptionInputET: CustomEditText = itemView.findViewById(R.id.description_input_et)
    private val noteTV: TextView = itemView.findViewById(R.id.note_tv)
    internal val noteInputET: CustomEditText = itemView.findViewById(R.id.note_input_et)
    private val deleteTV: TextView = itemView.findViewById(R.id.delete_tv)
    private val addTV: TextView = itemView.findViewById(R.id.add_tv)

    init {
        // doOnNext runs at once for every event, including those caused by setText inside bind;
        // with the listener detached there, it clears the flag, so refilled text is not reported.
        RxTextView.afterTextChangeEvents(descriptionInputET)
                .doOnNext { hasPendingChange = dataChangeListener != null }
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    descriptionInputET.post { reportPendingChange() }
                }

        // The note field uses the same pipeline and shares the one flag, so edits in either field
        // lead to a single onItemChange carrying both texts.
        RxTextView.afterTextChangeEvents(noteInputET)
                .doOnNext { hasPendingChange = dataChangeListener != null }
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    noteInputET.post { reportPendingChange() }
                }

        // A focused field keeps the parent from intercepting its touches until the finger is lifted
        val onTouchListener = View.OnTouchListener { v, event ->
            if (v.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when(event.action and MotionEvent.ACTION_MASK){
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        // Lifting the finger hands interception back to the parent; returning
                        // false still lets the field process the event itself.
                        return@OnTouchListener false
                    }
                }
            }
            // The event is never consumed here, so the field keeps its own cursor and scrolling
            // handling.
            return@OnTouchListener false
        }

        descriptionInputET.setOnTouchListener(onTouchListener)
        noteInputET.setOnTouchListener(onTouchListener)

        // This fires only when the row view itself takes focus, not when focus moves into one of
        // its input fields.
        itemView.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                v.hideKeyboard()
            }
        }
    }

    fun bind(diagnosticItemModel: DiagnosticItemModel, onDiagnosticClickListener: OnDiagnosticClickListener?, onScrollListener: SummaryHorizontalViewHolder.OnScrollListener?){
        // An edit still pending for the previous row is reported for that row first. The listener
        // is swapped after the fields are refilled, so later text events report this model's
        // diagnosticId.
        reportPendingChange()
        dataChangeListener = null
        bind(diagnosticItemModel)
        dataChangeListener = object : OnDataChangeListener{
            override fun onDataChange() {
                // The texts are read from the fields when the report runs, while diagnosticId
                // comes from the model captured by this bind.
                onDiagnosticClickListener?.onItemChange(
                        diagnosticId = diagnosticItemModel.diagnosticId,
                        description = descriptionInputET.text.toString(),
                        note = noteInputET.text.toString()
                )
            }
        }
        tabNavigation.onTabClickListener = (object : TabNavigationView.OnTabClickListener{
            override fun onTabClick(tab: Int, fromPosition: Int, toPosition: Int) {
                // Only the target position is forwarded; the tab index and the start position are
                // ignored.
                onScrollListener?.onScrollToPosition(toPosition)
            }
        })
        deleteTV.setOnClickListener {
            // These lambdas capture this model, so a payload-only rebind leaves them reporting the
            // summaryTitle from the last full bind.
            onDiagnosticClickListener?.onDeleteClick(
                    summaryTitle = diagnosticItemModel.summaryTitle,
                    diagnosticId = diagnosticItemModel.diagnosticId)
        }
        addTV.setOnClickListener {
            onDiagnosticClickListener?.onAddClick(
                    summaryTitle = diagnosticItemModel.summaryTitle)
        }
    }

    fun bind(diagnosticItemModel: DiagnosticItemModel) {
        // The holder's current adapter position becomes the selected tab, and the model's
        // diagnosticCount becomes its upper bound.
        tabNavigation.setCurrentAndMaxItems(currentItem = adapterPosition, maxPosition = diagnosticItemModel.diagnosticCount)
        // The model must hold at least two field entries: index 0 fills the description field and
        // index 1 fills the note field.
        diagnosticItemModel.fieldItemModelList[0].apply {
            descriptionTV.setText(this.title)
            // Text is replaced only when it differs, so a rebind with the same description neither
            // resets the cursor nor emits a text event while the user is typing.
            if(descriptionInputET.text.toString() != this.description){
                descriptionInputET.setText(this.description)
            }
            if(this.isEnableField){
                descriptionInputET.setHint(this.hint)
            }else{
                descriptionInputET.hint = ""
            }
            if(descriptionInputET.customEnabled != this.isEnableField){
                descriptionInputET.customEnabled = this.isEnableField
            }
            descriptionInputET.maxHeight = descriptionInputET.context.resources.getDimension(R.dimen.clalit_summary_filed_max_height).toInt()
        }
        diagnosticItemModel.fieldItemModelList[1].apply {
            noteTV.setText(this.title)
            if(noteInputET.text.toString() != this.description){
                noteInputET.setText(this.description)
            }
            if(this.isEnableField){
                noteInputET.setHint(this.hint)
            }else{
                noteInputET.hint = ""
            }
            if(noteInputET.customEnabled != this.isEnableField){
                noteInputET.customEnabled = this.isEnableField
            }
            noteInputET.maxHeight = noteInputET.context.resources.getDimension(R.dimen.clalit_summary_filed_max_height).toInt()
        }
        // GONE, unlike INVISIBLE, frees the button's space in the row.
        deleteTV.visibility = if(diagnosticItemModel.isVisibleDeleteBtn){
            View.VISIBLE
        }else{
            View.GONE
        }
        addTV.visibility = if(diagnosticItemModel.isVisibleAddBtn){
            View.VISIBLE
        }else{
            View.GONE
        }
        // The add button can be visible yet disabled, because visibility and enablement come from
        // separate flags.
        addTV.isEnabled = diagnosticItemModel.isEnableAddBtn
    }

    /** Reports an edit made while the current row was bound, once. */
    private fun reportPendingChange() {
        // The flag is cleared before the callback, so a rebind triggered from inside onDataChange
        // cannot report the same edit a second time.
        if (hasPendingChange) {
            hasPendingChange = false
            dataChangeListener?.onDataChange()
        }
    }

    /**
     * Links the text pipelines to the listener that the full bind installs.
     */
    internal interface OnDataChangeListener{
        fun onDataChange()
    }

    interface OnDiagnosticClickListener{
        fun onItemChange(diagnosticId: Int, description: String, note: String)
        /**
         * summaryTitle is a string resource id, passed through from the model.
         */
        fun onAddClick(@StringRes summaryTitle: Int)
        fun onDeleteClick(@StringRes summaryTitle: Int, diagnosticId: Int)
    }
}
