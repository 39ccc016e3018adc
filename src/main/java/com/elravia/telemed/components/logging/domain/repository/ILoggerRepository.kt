/*
 * Domain contract behind the three logging use cases: read entries as a list, read text, clear
 * logs.
 */
package com.elravia.telemed.components.logging.domain.repository

import com.elravia.telemed.components.logging.domain.model.LogEntry

import io.reactivex.Completable
import io.reactivex.Single

interface ILoggerRepository {
    fun getLogEntries(): Single<List<LogEntry>>

    fun getLoggerText(): Single<String>

    fun clearLogs(): Completable
}
