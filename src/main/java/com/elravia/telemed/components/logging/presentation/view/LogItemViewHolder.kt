/*
 * Binds one log entry to a list row: the row's message text comes from the entry, and its
 * background color is picked from the entry's level.
 */
package com.elravia.telemed.components.logging.presentation.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.logging.domain.LogLevel
import com.elravia.telemed.components.logging.presentation.model.LogEntryModel
import kotlinx.android.extensions.LayoutContainer

class LogItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {


    /**
     * Looks both views up by id on every bind, so a recycled row is fully overwritten with the new
     * entry's color and text.
     */
    fun bindTo(item: LogEntryModel) {
        val context = containerView.context

        val level = item.level
        val backGroundColor = getBackGroundColor(level, context)
        containerView.findViewById<ConstraintLayout>(R.id.root_constraint_layout)
            .setBackgroundColor(backGroundColor)

        containerView.findViewById<TextView>(R.id.log_message_tv).text = item.message
    }

    /**
     * Maps each level to a color resource and resolves it against the row's context; ASSERT and
     * OTHER get the platform transparent color, so those rows show no tint.
     */
    private fun getBackGroundColor(level: LogLevel, context: Context) =
        ContextCompat.getColor(
            context,
            when (level) {
                LogLevel.ASSERT -> android.R.color.transparent//Transparent
                LogLevel.ERROR -> R.color.logger_error
                LogLevel.DEBUG -> R.color.logger_debug
                LogLevel.INFO -> R.color.logger_info
                LogLevel.WARN -> R.color.logger_warning
                LogLevel.OTHER -> android.R.color.transparent//Transparent
            }
        )
}
