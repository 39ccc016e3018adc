/*
 * Local data store for logs that passes every call unchanged to the Cache-qualified ILoggerCache,
 * so file access, line parsing and clear failures all come from the cache.
 */
package com.elravia.telemed.components.logging.data.source

import com.elravia.telemed.components.logging.data.cache.ILoggerCache
import com.elravia.telemed.components.logging.data.model.LogEntryApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class LoggerLocalDataStore @Inject constructor(@Cache private val cache: ILoggerCache) : ILoggerDataStore {

    override fun getLogEntries(): Single<List<LogEntryApiModel>> {
        return cache.getLogEntries()
    }

    override fun getLoggerText(): Single<String> {
        return cache.getLoggerText()
    }

    override fun clearLogs(): Completable {
        return cache.clearLogs()
    }
}
