/*
 * Wraps the session-restore repository's active-conversation query as a use case that takes no
 * parameters and yields one result. The base SingleUseCase receives the work executor and the UI
 * scheduler, so this class only supplies the Single to run.
 */
package com.elravia.telemed.components.session_restore.domain.interactor

import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository
import com.elravia.telemed.components.session_restore.domain.model.ActiveConversation
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetActiveConversationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val sessionRestoreRepository: ISessionRestoreRepository
) : SingleUseCase<ActiveConversation, Unit>(
    workThreadExecutor,
    scheduler
) {

    /**
     * Delegates straight to the repository with no mapping, so the value or error it emits passes
     * through unchanged.
     */
    override fun buildUseCaseObservable(params: Unit): Single<ActiveConversation> =
        sessionRestoreRepository.activeConversation()

}
