package com.elravia.telemed.components.logging.data.model

import com.elravia.telemed.components.logging.domain.LogLevel

/**
 * One entry read from the log file: its level and its full text.
 */
data class LogEntryApiModel(val level: LogLevel, val message: String)
