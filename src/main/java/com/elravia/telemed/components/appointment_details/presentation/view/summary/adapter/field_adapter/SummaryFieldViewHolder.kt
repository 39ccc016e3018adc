/*
 * Shows one FieldItemModel row as a title plus an editable description field and reports user
 * edits upward as a copy of the model with the new text. Each text change marks an edit as pending
 * only while a change listener is bound, and a report is sent 400 ms after typing stops or when
 * the holder is rebound. The flag is cleared on each report, so an edit is sent once. The holder
 * also keeps a scrolling parent from taking touches on the focused field and hides the keyboard
 * when the row itself gains focus.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.common.CustomEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class SummaryFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTV: TextView = itemView.findViewById(R.id.title_tv)
    internal val descriptionInputET: CustomEditText = itemView.findViewById(R.id.description_input_et)

    private var dataChangeListener: OnDataChangeListener? = null
    private var hasPendingChange = false
    /**
     * Width from the inflated layout, captured once so that recycled holders can return to it
     * after showing a half-width row.
     */
    private val defaultFieldWidth = descriptionInputET.layoutParams.width

    init {
        RxTextView.afterTextChangeEvents(descriptionInputET)
            .doOnNext { hasPendingChange = dataChangeListener != null }
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribe {
                // The report is made on the main thread, only for an edit made while the
                // current row was bound; bind reports any edit still pending for the previous row.
                descriptionInputET.post { reportPendingChange() }
            }

        // Keeps the scrolling parent from stealing touches while the focused field is being scrolled
        descriptionInputET.setOnTouchListener { inputetField, event ->
            if (inputetField.hasFocus()) {
                inputetField.parent.requestDisallowInterceptTouchEvent(true)

                // The mask strips the pointer index so the action compares equal to ACTION_UP.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        inputetField.parent.requestDisallowInterceptTouchEvent(false)

                        // Lifting the finger hands interception back to the parent; the field
                        // still receives the event.
                        return@setOnTouchListener false
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Focus landing on the row container rather than the field hides any open soft keyboard.
        itemView.setOnFocusChangeListener { view, focus ->
            if (focus) {
                val imm = itemView
                    .context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun bind(
        fieldItemModel: FieldItemModel,
        @StringRes summaryTitle: Int,
        summaryFieldListener: OnSummaryFieldListener?
    ) {
        // Sends an edit still waiting on its debounce to the previous row's listener before it is
        // replaced; otherwise that edit would be lost.
        reportPendingChange()
        // With no listener, the setText below leaves hasPendingChange false, so text set by bind
        // is not reported back as an edit.
        dataChangeListener = null

        titleTV.setText(fieldItemModel.title)
        descriptionInputET.setText(fieldItemModel.description)

        if (fieldItemModel.isEnableField) {
            descriptionInputET.setHint(fieldItemModel.hint)
        } else {
            // A disabled row shows no hint.
            descriptionInputET.hint = ""
        }

        if (descriptionInputET.customEnabled != fieldItemModel.isEnableField) {
            descriptionInputET.customEnabled = fieldItemModel.isEnableField
        }


        // Both branches set the line mode because a recycled holder keeps the previous row's
        // setting.
        if (fieldItemModel.isSingleLine) {
            descriptionInputET.setSingleLine(true)
        } else {
            descriptionInputET.setSingleLine(false)
            val maxHeight =
                descriptionInputET.context.resources.getDimension(R.dimen.clalit_summary_filed_max_height)
                    .toInt()
            descriptionInputET.setMaxHeight(maxHeight)
        }

        if (fieldItemModel.isFieldHalf) {
            // The width is set in a posted runnable. For a root view 1080 px wide, a half row gets
            // 540 px.
            descriptionInputET.post {
                val layoutParams = descriptionInputET.layoutParams
                layoutParams.width = descriptionInputET.getRootView().width / 2
                descriptionInputET.layoutParams = layoutParams
            }
        } else {
            descriptionInputET.post {
                val layoutParams = descriptionInputET.layoutParams
                layoutParams.width = defaultFieldWidth
                descriptionInputET.layoutParams = layoutParams
            }
        }

        // Captures this bind's model and title, so a report copies the row bound at edit time with
        // the field's current text.
        dataChangeListener = object : OnDataChangeListener {
            override fun onDataChange() {
                val updatedFiledModel =
                    fieldItemModel.copy(description = descriptionInputET.text.toString())
                summaryFieldListener?.onItemChange(updatedFiledModel, summaryTitle)
            }

        }
    }

    /** Reports an edit made while the current row was bound, once. */
    private fun reportPendingChange() {
        if (hasPendingChange) {
            // Cleared before the call so that a report started from within it cannot send the same
            // edit twice.
            hasPendingChange = false
            dataChangeListener?.onDataChange()
        }
    }

    internal interface OnDataChangeListener {
        fun onDataChange()
    }


    /**
     * Receives the updated row and the section title resource that the adapter was given.
     */
    interface OnSummaryFieldListener {
        fun onItemChange(fieldItemModel: FieldItemModel, @StringRes summaryTitle: Int)
    }
}
