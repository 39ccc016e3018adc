/*
 * Exposes the log file to the domain layer by passing every call to the local data store from the
 * factory. Only getLogEntries changes its result, by mapping the data-layer entries to domain
 * LogEntry objects.
 */
package com.elravia.telemed.components.logging.data

import com.elravia.telemed.components.logging.data.mapper.LogEntryApiModelMapper
import com.elravia.telemed.components.logging.data.source.LoggerDataStoreFactory
import com.elravia.telemed.components.logging.domain.model.LogEntry
import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class LoggerRepository @Inject constructor(
        private val factory: LoggerDataStoreFactory,
        private val logEntryApiModelMapper: LogEntryApiModelMapper
) : ILoggerRepository {

    /**
     * The mapper receives the whole list, so the list overload of map from BaseMapper is the one
     * used here.
     */
    override fun getLogEntries(): Single<List<LogEntry>> {
        return factory.localDataStore().getLogEntries()
                .map { logEntryApiModelMapper.map(it) }
    }

    override fun getLoggerText(): Single<String> {
        return factory.localDataStore().getLoggerText()
    }

    override fun clearLogs(): Completable {
        return factory.localDataStore().clearLogs()
    }
}
