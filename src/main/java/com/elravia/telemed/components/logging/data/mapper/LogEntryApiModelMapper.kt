/*
 * Converts log entries between the data-layer model and the domain LogEntry, copying level and
 * message unchanged in both directions.
 */
package com.elravia.telemed.components.logging.data.mapper

import com.elravia.telemed.components.logging.data.model.LogEntryApiModel
import com.elravia.telemed.components.logging.domain.model.LogEntry
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class LogEntryApiModelMapper @Inject constructor() : BaseMapper<LogEntryApiModel, LogEntry>() {

    override fun map(from: LogEntryApiModel) = LogEntry(from.level, from.message)

    override fun reverse(to: LogEntry) = LogEntryApiModel(to.level, to.message)
}
