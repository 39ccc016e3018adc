/*
 * Use case that returns the repository's log entries as one list from the @Repository-qualified
 * ILoggerRepository. It needs no parameters, so params is Unit. It passes the work executor and UI
 * scheduler to the SingleUseCase base class, which takes the result type List<LogEntry> first and
 * the Unit parameter second.
 */
package com.elravia.telemed.components.logging.domain.interactor

import com.elravia.telemed.components.logging.domain.model.LogEntry
import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

open class GetLogEntriesUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val loggerRepository: ILoggerRepository
) : SingleUseCase<List<LogEntry>, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<List<LogEntry>> = loggerRepository.getLogEntries()
}
