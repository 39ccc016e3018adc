/*
 * Binds the waiting room row. The title is always the same string resource. When the model carries
 * a display message, the clock icon is hidden and the message is shown with its estimatedTime
 * tokens filled in. parseDisplayMessage replaces one token per call and recurses until none are
 * left. It turns a MINUTES_LEFT token into the minutes until estimatedTimestamp, and any other
 * token into that timestamp formatted with the pattern inside its parentheses.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingRoomAdapterModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

class WaitingRoomMessageViewHolder(v: View) : BaseChatViewHolder<BaseChatModel>(v) {

    private val tvHeader: TextView = itemView.findViewById(R.id.doctor_text)
    private val tvEstimatedTime: TextView = itemView.findViewById(R.id.estimated_time_text)
    private val ettbsLayout: LinearLayout = itemView.findViewById(R.id.ettbs_layout)
    private val clockIconTop: View =itemView.findViewById(R.id.clock_icon_top)
    /**
     * Read once when the holder is created and reused for every bind.
     */
    private val locale = FemiLanguageManager.getInstance(itemView.context).currentLocale


    override fun bind(baseModel: BaseChatModel) {

        val model = baseModel as ChatWaitingRoomAdapterModel

        if (model.displayMessage.isNotEmpty()){
            clockIconTop.visibility=View.GONE
            ettbsLayout.visibility = View.VISIBLE
            tvEstimatedTime.text = parseDisplayMessage(model.displayMessage,model.estimatedTimestamp,locale)
        } else {
            clockIconTop.visibility=View.VISIBLE
            ettbsLayout.visibility = View.GONE
        }

        tvHeader.text = tvHeader.context.getString(R.string.Appointments_WaitingRoom_Message_Title)

    }

    private fun parseDisplayMessage(displayMessage: String, timestamp: Long, locale: Locale): String {
        val futureTokenRegResult = FUTURE_REG.find(displayMessage)?.value
        val todayTokenRegResult = TODAY_REG.find(displayMessage)?.value

        return when {
            // Checked before the general case because FUTURE_REG matches this token too, and would
            // otherwise pass MINUTES_LEFT to SimpleDateFormat as a pattern.
            todayTokenRegResult?.isNotEmpty() == true -> {
                var result = displayMessage
                // Clamped to at least one minute. For example, 330000 ms left converts
                // (truncating) to 5, and a timestamp already past yields 1.
                val estimatedTimeInMillis = max((timestamp - System.currentTimeMillis()), DateUtils.MINUTE_IN_MILLIS)
                result = result.replaceFirst(
                        oldValue = todayTokenRegResult,
                        newValue = TimeUnit.MINUTES.convert(estimatedTimeInMillis, TimeUnit.MILLISECONDS).toString()
                )
                parseDisplayMessage(result, timestamp, locale)
            }
            futureTokenRegResult?.isNotEmpty() == true -> {
                var result = displayMessage
                val formatRegResult = TIME_FORMAT_REG.find(futureTokenRegResult)?.value
                // TIME_FORMAT_REG spans from the first opening to the last closing parenthesis of
                // the token, and the drops strip them, so '{estimatedTime (HH:mm)}' gives the
                // pattern HH:mm.
                val timeFormat = (formatRegResult ?: "").drop(1).dropLast(1)
                result = result.replaceFirst(
                        oldValue = futureTokenRegResult,
                        newValue = parseTime(timestamp, timeFormat, locale)
                )
                parseDisplayMessage(result, timestamp, locale)
            }
            else -> displayMessage
        }
    }

    private fun parseTime(date: Long, timeFormat: String, locale: Locale): String {
        val sdf = SimpleDateFormat(timeFormat, locale)
        return sdf.format(Date(date))
    }

    companion object {
        /**
         * The lazy .+? ends each match at the first ')}', so several tokens in one message are
         * matched one at a time.
         */
        private val FUTURE_REG = "(\\{estimatedTime \\(.+?\\)\\})".toRegex()
        private val TODAY_REG = "(\\{estimatedTime \\(MINUTES_LEFT\\)\\})".toRegex()
        private val TIME_FORMAT_REG = "\\(.+\\)".toRegex()
    }
}
