/*
 * Converts between the domain LogEntry and the presentation LogEntryModel by copying level and
 * message. map and reverse mirror each other, so a round trip keeps both fields.
 */
package com.elravia.telemed.components.logging.presentation.mapper

import com.elravia.telemed.components.logging.domain.model.LogEntry
import com.elravia.telemed.components.logging.presentation.model.LogEntryModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class LogEntryMapper @Inject constructor() : BaseMapper<LogEntry, LogEntryModel>() {
    override fun map(from: LogEntry): LogEntryModel {
        return LogEntryModel(from.level, from.message)
    }

    override fun reverse(to: LogEntryModel): LogEntry {
        return LogEntry(to.level, to.message)
    }
}
