package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.InviteParticipant
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Use case used for inviting a fellow [com.elravia.telemed.components.conversations.domain.model.ParticipantType]
 * to a conversation. The parameters used for inviting the participant are [Params].
 *
 * @see IConversationRepository.inviteParticipant for
 * implementations.
 */
class InviteParticipantUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                   scheduler: UIThreadScheduler,
                                                   @Repository private val conversationRepository: IConversationRepository
) : CompletableUseCase<InviteParticipantUseCase.Params>(threadExecutor, scheduler) {

    /**
     * Delegates entirely to the repository, so completion, errors and threading of the invite are
     * whatever that call produces, moved onto the executor and scheduler given to the base class.
     */
    public override fun buildUseCaseObservable(params: Params): Completable {
        return conversationRepository.inviteParticipant(params.inviteParticipant)
    }

    /**
     * Parameters used for inviting a fellow [com.elravia.telemed.components.conversations.domain.model.ParticipantType]
     * to a conversation.
     *
     * @property inviteParticipant: is the [InviteParticipant] which is used for inviting a fellow
     * [com.elravia.telemed.components.conversations.domain.model.ParticipantType] to conversation.
     */
    class Params private constructor(val inviteParticipant: InviteParticipant) {

        companion object {
            /**
             * The constructor is private, so this factory is the only way to build Params and an
             * invite always has its InviteParticipant.
             */
            fun invite(inviteParticipant: InviteParticipant) = Params(inviteParticipant)
        }
    }
}
