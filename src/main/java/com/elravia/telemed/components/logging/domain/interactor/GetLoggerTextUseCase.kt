/*
 * Use case that fetches the logger's content as a single String from the @Repository-qualified
 * ILoggerRepository; GetLogEntriesUseCase reads the same repository as a list of entries instead.
 * With Unit parameters, it only forwards the executor and scheduler to SingleUseCase and delegates
 * buildUseCaseObservable.
 */
package com.elravia.telemed.components.logging.domain.interactor

import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

open class GetLoggerTextUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val loggerRepository: ILoggerRepository
) : SingleUseCase<String, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<String> = loggerRepository.getLoggerText()
}
