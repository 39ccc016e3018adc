/*
 * Log entry for the list; areContentsTheSame compares its level and message.
 */
package com.elravia.telemed.components.logging.presentation.model

import com.elravia.telemed.components.logging.domain.LogLevel

data class LogEntryModel(val level: LogLevel, val message: String)
