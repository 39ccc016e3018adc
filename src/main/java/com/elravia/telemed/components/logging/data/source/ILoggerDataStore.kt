/*
 * Data-source contract that mirrors ILoggerCache, so the repository can read or clear logs without
 * knowing where they are stored.
 */
package com.elravia.telemed.components.logging.data.source

import com.elravia.telemed.components.logging.data.model.LogEntryApiModel
import io.reactivex.Completable
import io.reactivex.Single

interface ILoggerDataStore {

    fun getLogEntries(): Single<List<LogEntryApiModel>>

    fun getLoggerText(): Single<String>

    fun clearLogs(): Completable
}
