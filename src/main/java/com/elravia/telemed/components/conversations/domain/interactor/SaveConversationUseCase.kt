/*
 * Completes once the repository's two-argument conversation lookup succeeds, keyed by appointment
 * id and conversation id. Nothing else happens in this use case. Any persisting must occur inside
 * that repository call.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SaveConversationUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                  scheduler: UIThreadScheduler,
                                                  @Repository private val conversationRepository: IConversationRepository
) : CompletableUseCase<SaveConversationUseCase.Params>(threadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        // ignoreElement discards the returned conversation. Callers see only completion, or the
        // lookup's error unchanged.
        return conversationRepository.getConversation(params.appointmentId, params.conversationId)
                .ignoreElement()
    }

    /**
     * Both ids are passed to the repository as given, with no checks on empty or negative values.
     */
    class Params private constructor(val appointmentId: String, val conversationId: Int) {

        companion object {
            /**
             * The constructor is private, so this factory is the only way to create Params.
             */
            fun save(appointmentId: String, conversationId: Int) = Params(appointmentId, conversationId)
        }
    }
}
