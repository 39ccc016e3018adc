/*
 * Binds one prescription row: two text fields, add and delete buttons, and a tab navigator showing
 * the row's place among prescriptionCount rows. An edit in either field passes through a 400 ms
 * debounce and is posted back to the field's thread. There reportPendingChange calls the
 * row-specific listener set up by the full bind, which sends the row id and the current text of
 * both fields to the host. The hasPendingChange flag is shared by both streams and both binds. The
 * partial bind refreshes only text, hints, enabled state and buttons, and keeps the listeners from
 * the last full bind.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.base.presentation.view.TabNavigationView
import com.elravia.telemed.components.common.CustomEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class PrescriptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tabNavigation: TabNavigationView = itemView.findViewById(R.id.tab_navigation_nv)
    internal val drugInputET: CustomEditText = itemView.findViewById(R.id.drug_input_et)
    internal val doseInputET: CustomEditText = itemView.findViewById(R.id.dose_input_et)
    private val deleteTV: TextView = itemView.findViewById(R.id.delete_tv)
    private val addTV: TextView = itemView.findViewById(R.id.add_tv)
    /**
     * Non-null only after a full bind; it captures that bind's model id and host listener.
     */
    private var dataChangeListener: OnDataChangeListener? = null
    /**
     * Raised by any text change made while a listener is set, and cleared once that change is
     * reported.
     */
    private var hasPendingChange = false

    init {
        // Report edits once typing pauses for 400 ms
        RxTextView.afterTextChangeEvents(drugInputET)
                .doOnNext { hasPendingChange = dataChangeListener != null }
                .debounce(400L,
                        TimeUnit.MILLISECONDS)
                .subscribe {
                    // RxJava's debounce delivers on its computation scheduler by default, so the
                    // report is posted to the view's thread, where the text and listener are read.
                    drugInputET.post { reportPendingChange() }
                }
        RxTextView.afterTextChangeEvents(doseInputET)
                .doOnNext { hasPendingChange = dataChangeListener != null }
                .debounce(400L,
                        TimeUnit.MILLISECONDS)
                .subscribe {
                    doseInputET.post { reportPendingChange() }
                }

        // A focused field keeps touch events so its own content can scroll
        val editTouchListener = View.OnTouchListener { view1, motionEvent ->
            if (view1.hasFocus()) {
                // Stops the RecyclerView from taking this gesture as a list scroll.
                view1.parent.requestDisallowInterceptTouchEvent(true)

                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        // Lifting the finger hands interception back to the parent; the EditText
                        // still receives the event.
                        view1.parent.requestDisallowInterceptTouchEvent(false)
                        return@OnTouchListener false
                    }
                }
            }
            // Returning false in every case lets the EditText handle the touch itself, including
            // cursor placement and scrolling.
            return@OnTouchListener false
        }

        drugInputET.setOnTouchListener(editTouchListener)
        doseInputET.setOnTouchListener(editTouchListener)

        // When the row itself takes focus rather than a field, the soft keyboard is hidden.
        itemView.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                val imm = itemView.context.getSystemService(
                        Context
                                .INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun bind(
            prescriptionItemModel: PrescriptionItemModel,
            onPrescriptionsClickListener: OnPrescriptionsClickListener?
    ) {
        // An edit still pending for the previous row is reported for that row first. Cleared
        // before the new model's text is applied, so that text is not reported as an edit.
        reportPendingChange()
        dataChangeListener = null
        bind(prescriptionItemModel)
        // The navigator's target index is passed on for the host to scroll the list to.
        tabNavigation.onTabClickListener = (object : TabNavigationView.OnTabClickListener {
            override fun onTabClick(tab: Int, fromPosition: Int, toPosition: Int) {
                onPrescriptionsClickListener?.onScrollToPosition(toPosition)
            }
        })
        // The current text is read when the report fires, not when binding, so a debounced report
        // carries the latest edit of both fields.
        dataChangeListener = object : OnDataChangeListener {

            override fun onDataChange() {
                onPrescriptionsClickListener?.onItemChange(
                        prescriptionItemModel.id, drugInputET.text.toString(),
                        doseInputET.text.toString()
                )
            }
        }

        deleteTV.setOnClickListener {
            onPrescriptionsClickListener?.onDeleteClick(prescriptionItemModel)
        }

        addTV.setOnClickListener {
            onPrescriptionsClickListener?.onAddClick()
        }
    }

    /**
     * Used alone for payload updates. Because dataChangeListener stays set, any setText here
     * raises hasPendingChange like a user edit.
     */
    fun bind(prescriptionItemModel: PrescriptionItemModel) {
        // The row's adapter position is passed as the current item, for example position 1 of 3
        // rows.
        tabNavigation.setCurrentAndMaxItems(
                adapterPosition, prescriptionItemModel
                .prescriptionCount
        )

        // Setting text only when it differs avoids a needless text event and keeps the cursor
        // where the user left it.
        if (drugInputET.text.toString() != prescriptionItemModel.drug) {
            drugInputET.setText(prescriptionItemModel.drug)
        }

        if (doseInputET.text.toString() != prescriptionItemModel.dose) {
            doseInputET.setText(prescriptionItemModel.dose)
        }

        // Hints appear only on editable fields, so an empty read-only field shows nothing.
        if (prescriptionItemModel.isEnableInputFields) {
            drugInputET.hint = itemView.context.getString(R.string
                    .Clinician_Template_Prescription_Clalit_Drug_PlaceHolder)
            doseInputET.hint =
                    itemView.context.getString(R.string
                            .Clinician_Template_Prescription_Clalit_Dose_PlaceHolder)
        } else {
            drugInputET.hint = ""
            doseInputET.hint = ""
        }

        // customEnabled is written only on change, which saves repeated work for the field's own
        // setter on every rebind.
        if (drugInputET.customEnabled != prescriptionItemModel.isEnableInputFields) {
            drugInputET.customEnabled = prescriptionItemModel.isEnableInputFields
        }

        if (doseInputET.customEnabled != prescriptionItemModel.isEnableInputFields) {
            doseInputET.customEnabled = prescriptionItemModel.isEnableInputFields
        }

        // Caps each field's height; taller content scrolls inside the field, which the touch
        // listener above allows.
        drugInputET.maxHeight =
                drugInputET.context.resources.getDimension(R.dimen
                        .clalit_summary_filed_max_height).toInt()
        doseInputET.maxHeight =
                doseInputET.context.resources.getDimension(R.dimen
                        .clalit_summary_filed_max_height).toInt()

        addTV.isEnabled = prescriptionItemModel.isEnableAddBtn
        // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
        addTV.visibility = if (prescriptionItemModel.isVisibleAddBtn) View.VISIBLE else View.GONE
        deleteTV.visibility =
                if (!prescriptionItemModel.isVisibleDeleteBtn) View.GONE else View.VISIBLE
    }

    /** Reports an edit made while the current row was bound, once. */
    private fun reportPendingChange() {
        if (hasPendingChange) {
            // Cleared before the callback, so each pending edit is reported at most once even if
            // the host rebinds during the call.
            hasPendingChange = false
            dataChangeListener?.onDataChange()
        }
    }

    private interface OnDataChangeListener {
        fun onDataChange()
    }

    /**
     * Host callbacks; onItemChange receives the row id together with the full current text of both
     * fields, not just the field that changed.
     */
    interface OnPrescriptionsClickListener {
        fun onDeleteClick(prescriptionItemModel: PrescriptionItemModel)
        fun onAddClick()
        fun onItemChange(id: Int, drug: String, dose: String)
        fun onScrollToPosition(position: Int)
    }
}
