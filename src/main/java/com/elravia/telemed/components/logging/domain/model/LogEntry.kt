/*
 * Domain form of a log entry, pairing its level with its text.
 */
package com.elravia.telemed.components.logging.domain.model

import com.elravia.telemed.components.logging.domain.LogLevel

data class LogEntry(val level: LogLevel, val message: String)
