/*
 * Contract for reading the log file as parsed entries or as raw text, and for clearing it.
 */
package com.elravia.telemed.components.logging.data.cache

import com.elravia.telemed.components.logging.data.model.LogEntryApiModel
import io.reactivex.Completable
import io.reactivex.Single

interface ILoggerCache {

    fun getLogEntries(): Single<List<LogEntryApiModel>>

    fun getLoggerText(): Single<String>

    fun clearLogs(): Completable
}
