/*
 * Draws one out-of-hours day row, made of the localized day name, one generated label per hour
 * range and an alternating background. The labels are created in code and tagged, so when
 * RecyclerView reuses the row, the previous day's labels can be removed before the new ones are
 * added.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.model.OutOfHoursItemModel
import kotlinx.android.extensions.LayoutContainer

/**
 * Marks the labels added by bindTo and tells them apart from the layout's own children.
 */
private const val HOUR_LABEL_TAG = "ooh_hour_label"

internal class ServiceOutOfHoursDialogViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(data: OutOfHoursItemModel, position: Int) {
        val oohLinearLayout: LinearLayout = containerView.findViewById(R.id.ooh_row_day_linear_layout)
        containerView.findViewById<TextView>(R.id.ooh_row_day).text = getDayOfWeekStringRes(data.day)
        // Without this step, a reused row would keep the labels of the day it showed before and
        // append the new ones after them.
        removeHourLabels(oohLinearLayout)
        for (oohModel in data.hours) {
            val view = getTextView()
            view.tag = HOUR_LABEL_TAG
            view.text = getFormattedDates(oohModel)
            oohLinearLayout.addView(view)
        }
        containerView.findViewById<ConstraintLayout>(R.id.ooh_row_parent)
            .setBackgroundColor(getRowBackgroundColor(position))
    }

    private fun removeHourLabels(layout: LinearLayout) {
        // Walks from the last child down, so removing one child does not shift the indexes still
        // to be visited.
        for (i in layout.childCount - 1 downTo 0) {
            if (layout.getChildAt(i).tag == HOUR_LABEL_TAG) layout.removeViewAt(i)
        }
    }

    private fun getFormattedDates(data: Pair<String, String>): String {
        // first and second fill the range string's two arguments, in that order.
        return containerView.context.getString(R.string.Appointments_FormatRange, data.first, data.second)
    }

    private fun getRowBackgroundColor(position: Int): Int {
        // Even positions get the dark color and odd positions the light one, so rows 0, 1 and 2
        // are dark, light and dark.
        return if (position % 2 == 0) {
            ContextCompat.getColor(containerView.context, R.color.ooh_dark)
        } else {
            ContextCompat.getColor(containerView.context, R.color.ooh_light)
        }
    }

    private fun getDayOfWeekStringRes(day: String): String {
        // The day is lowercased first, so "Monday" and "MONDAY" both match; any other value, such
        // as an abbreviation like "mon", throws and fails the bind.
        return when (day.toLowerCase()) {
            "monday" -> containerView.context.resources.getString(R.string.appointments_monday)
            "tuesday" -> containerView.context.resources.getString(R.string.appointments_tuesday)
            "wednesday" -> containerView.context.resources.getString(R.string.appointments_wednesday)
            "thursday" -> containerView.context.resources.getString(R.string.appointments_thursday)
            "friday" -> containerView.context.resources.getString(R.string.appointments_friday)
            "saturday" -> containerView.context.resources.getString(R.string.appointments_saturday)
            "sunday" -> containerView.context.resources.getString(R.string.appointments_sunday)
            else -> throw IllegalStateException("Incorrect day of week")
        }
    }

    private fun getTextView() : TextView{
        // Labels are right-aligned with 13dp text, the style used for the hour labels.
        val textView = TextView(containerView.context)
        textView.gravity = Gravity.END
        textView.typeface = Typeface.create("notosans_regular", Typeface.NORMAL)
        textView.setTextColor(containerView.resources.getColor(R.color.light_black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        return textView
    }
}
