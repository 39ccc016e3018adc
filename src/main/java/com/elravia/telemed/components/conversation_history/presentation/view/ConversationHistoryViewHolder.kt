/*
 * Fills one conversation row from a ConversationCardModel: a status icon and label, the start date
 * and time, a type icon and label, and the call duration. bindTo runs the four updates in order,
 * and each one writes every view it owns, because recycled holders would otherwise keep the
 * previous row's content. Times are read as epoch milliseconds, shown in the device time zone and
 * formatted in the locale reported by the language manager. A status or type outside the handled
 * cases ends in an exception rather than a blank row.
 */
package com.elravia.telemed.components.conversation_history.presentation.view

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.conversation_history.presentation.model.ConversationCardModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.core.language.FemiLanguageManager
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.conversation_item.view.*
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class ConversationHistoryViewHolder(
    override val containerView: View,
    val languageManager: FemiLanguageManager
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(model: ConversationCardModel) {
        updateStatus(model)
        updateStartTime(model)
        updateType(model)
        updateDuration(model)
    }

    private fun updateStatus(model: ConversationCardModel) {
        // Several statuses share an icon: CONNECTING, CREATED and IN_PROGRESS all show the ringing
        // phone, while DISCONNECTED and FAILED share the disconnected icon.
        val statusIconDrawable = when (model.status) {
            ConversationStatus.CONNECTING -> R.drawable.ic_phone_rings_green_12
            ConversationStatus.CREATED -> R.drawable.ic_phone_rings_green_12
            ConversationStatus.DECLINED -> R.drawable.end_call_white_40_vector
            ConversationStatus.DISCONNECTED -> R.drawable.disconnected_call_white_50_vector
            ConversationStatus.DROPPED -> R.drawable.ic_dropped_call_12
            ConversationStatus.ENDED -> R.drawable.ic_ended_call_black_light_12
            ConversationStatus.FAILED -> R.drawable.disconnected_call_white_50_vector
            ConversationStatus.IN_PROGRESS -> R.drawable.ic_phone_rings_green_12
            ConversationStatus.PENDING -> R.drawable.ic_waiting_room_12
            ConversationStatus.UNANSWERED -> R.drawable.ic_unable_to_connect_red_12
            else -> throw NotImplementedError()
        }

        // Every icon is tinted hard_grey. SRC_IN keeps the drawable's shape and replaces its
        // colors, so all statuses render in one tone.
        itemView.context?.let {
            containerView.status_icon_iv.setImageResource(statusIconDrawable)
            containerView.status_icon_iv.setColorFilter(ContextCompat.getColor(it, R.color.hard_grey), PorterDuff.Mode.SRC_IN)
        }

        // The label grouping differs from the icon grouping: CONNECTING and CREATED read as in
        // progress, as IN_PROGRESS does.
        val statusText = when (model.status) {
            ConversationStatus.CONNECTING -> R.string.General_ConversationStatus_InProgress
            ConversationStatus.CREATED -> R.string.General_ConversationStatus_InProgress
            ConversationStatus.DECLINED -> R.string.General_ConversationStatus_Declined
            ConversationStatus.DISCONNECTED -> R.string.General_ConversationStatus_Disconnected
            ConversationStatus.DROPPED -> R.string.General_ConversationStatus_Dropped
            ConversationStatus.ENDED -> R.string.General_ConversationStatus_Ended
            ConversationStatus.FAILED -> R.string.General_ConversationStatus_Failed
            ConversationStatus.IN_PROGRESS -> R.string.General_ConversationStatus_InProgress
            ConversationStatus.PENDING -> R.string.General_ConversationStatus_Pending
            ConversationStatus.UNANSWERED -> R.string.General_ConversationStatus_Unanswered
            ConversationStatus.NO_CONVERSATION -> R.string.General_ConversationStatus_NoConversation
            else -> throw IllegalStateException("Undefined Conversation Status provided")
        }
        // Falls back to an empty label when no context is available.
        val statusFormatted = containerView.context?.getString(statusText) ?: ""
        containerView.status_tv.text = statusFormatted
    }

    private fun updateStartTime(model: ConversationCardModel) {
        // The start value is read as epoch milliseconds and split into a date part and a time
        // part. The appointments_at_format1 string then joins the two into one line.
        val date = getDateFormatted(model.start.toLong())
        val time = getTimeFormatted(model.start.toLong())
        containerView.start_time_tv.text = containerView.context?.getString(R.string.appointments_at_format1, date, time) ?: ""
    }

    private fun updateType(model: ConversationCardModel) {
        // Only VIDEO and AUDIO_EXTERNAL have both an icon and a label. Any other type gets a
        // transparent image here and then reaches the throwing branch of the label lookup below.
        val conversationTypeDrawable = when(model.type) {
            ConversationType.VIDEO -> R.drawable.vidcam_hard_gray_14
            ConversationType.AUDIO_EXTERNAL -> R.drawable.answer_call_hard_gray_14
            else -> android.R.color.transparent
        }
        containerView.type_icon_iv.setImageResource(conversationTypeDrawable)

        val conversationTypeText = when(model.type) {
            ConversationType.VIDEO -> R.string.Conversations_ConversationType_Video
            ConversationType.AUDIO_EXTERNAL -> R.string.Conversations_ConversationType_AudioExternal
            else -> throw NotImplementedError()
        }
        containerView.type_tv.text = containerView.context?.getString(conversationTypeText)
    }

    private fun updateDuration(model: ConversationCardModel) {
        // A negative span, from an end before the start, is clamped to zero, which hides the
        // duration just as an unanswered or declined call does.
        val durationInMillis = Math.max(model.end.toLong() - model.start.toLong(), 0L)
        if (durationInMillis > 0 && model.status != ConversationStatus.UNANSWERED
            && model.status != ConversationStatus.DECLINED) {
            // Example: a span of 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 62 * 60
            // = 5 seconds, shown as 01:02:05. Hours are not wrapped, so 100 hours prints as 100.
            val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis))
            val durationFormatted = String.format(DURATION_FORMAT_PATTERN, hours, minutes, seconds)
            containerView.duration_tv.text = durationFormatted

            containerView.duration_tv.visibility = View.VISIBLE
            containerView.duration_icon_iv.visibility = View.VISIBLE
        } else {
            // Both views are hidden, not just emptied, so a recycled row from a longer call shows
            // no stale duration.
            containerView.duration_tv.visibility = View.GONE
            containerView.duration_icon_iv.visibility = View.GONE
        }

    }

    private fun getDateFormatted(timestamp: Long): String {
        // Conversion goes through the system default time zone, so the same timestamp can fall on
        // different dates on devices in different zones.
        val instant = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).toLocalDate()
        return DateTimeFormatter.ofPattern(DATE_FORMAT_PATTERN).withLocale(languageManager.getCurrentLocale()).format(instant)
    }

    private fun getTimeFormatted(timestamp: Long): String {
        val instant = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).toLocalTime()
        // HH:mm always renders a 24-hour clock, whatever locale is set.
        return DateTimeFormatter.ofPattern(TIME_FORMAT_PATTERN).withLocale(languageManager.getCurrentLocale()).format(instant)
    }

    companion object {
        const val DURATION_FORMAT_PATTERN = "%02d:%02d:%02d"
        /**
         * MMM yields the locale's short month name, so the date text changes with the language
         * manager's locale.
         */
        const val DATE_FORMAT_PATTERN = "MMM dd, yyyy"
        const val TIME_FORMAT_PATTERN = "HH:mm"
    }
}
