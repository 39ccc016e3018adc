/*
 * Reports the current availability through the repository as a Completable with no input. The
 * internal constructor limits its direct use to this module, and injection supplies the work
 * executor, UI scheduler and repository.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class ReportCurrentAvailabilityUseCase @Inject internal constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val userUpdateRepository: IUserUpdateRepository
): CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    /**
     * The Unit parameter is ignored, and success or failure comes entirely from the repository's
     * Completable.
     */
    override fun buildUseCaseObservable(params: Unit): Completable {
        return userUpdateRepository.reportCurrentAvailability()
    }
}
