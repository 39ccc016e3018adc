/*
 * Binds a system notice row. The creation time is formatted in the default locale with a pattern
 * taken from a string resource. The text is tinted by the model's subtype, or left in the layout's
 * own colors when there is no subtype.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatSystemAdapterModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SystemMessageViewHolder(v: View) : BaseChatViewHolder<BaseChatModel>(v) {

    private val timeText: TextView = itemView.findViewById(R.id.time_text)
    private val primaryText: TextView = v.findViewById(com.femi.patient.nunion.R.id.message_text)
    /**
     * Captured before any bind recolors the text, so a recycled holder can return to the layout's
     * original ColorStateList.
     */
    private val defaultTextColors = primaryText.textColors
    private val formatter: SimpleDateFormat = SimpleDateFormat(v.resources.getString(R.string.system_message_time_format), Locale.getDefault())

    // Indexed by SubTypeEnum ordinal
    private val colors = intArrayOf(
            ContextCompat.getColor(v.context, R.color.medium_orange),
            ContextCompat.getColor(v.context, R.color.medium_orange),
            ContextCompat.getColor(v.context, R.color.medium_red),
            ContextCompat.getColor(v.context, R.color.medium_orange),
            ContextCompat.getColor(v.context, R.color.medium_orange),
            ContextCompat.getColor(v.context, R.color.medium_red),
            ContextCompat.getColor(v.context, R.color.medium_red),
            ContextCompat.getColor(v.context, R.color.medium_green)
    )

    override fun bind(baseModel: BaseChatModel) {
        val model = baseModel as ChatSystemAdapterModel

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = model.creationTimestamp
        timeText.text = formatter.format(calendar.time)

        primaryText.text = model.text
        if (model.subTypeEnum != null) {
            // Only ordinals 0 to 7 have an entry in colors; ordinal 2, for example, gives
            // medium_red.
            primaryText.setTextColor(colors[model.subTypeEnum!!.ordinal])
        } else {
            // Resetting is needed because holders are reused; otherwise the previous subtype's
            // color would stay on the text.
            primaryText.setTextColor(defaultTextColors)
        }
    }

}
