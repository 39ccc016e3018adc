/*
 * Use case that clears the logs by delegating to the ILoggerRepository bound under the @Repository
 * qualifier. It takes no input, so params is Unit. The work executor and UI scheduler are passed
 * unchanged to the CompletableUseCase base class.
 */
package com.elravia.telemed.components.logging.domain.interactor

import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

import kotlin.Unit

open class ClearLogsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val loggerRepository: ILoggerRepository
) : CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Completable = loggerRepository.clearLogs()
}
