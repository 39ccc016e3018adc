/*
 * Starts a call conversation for an appointment, either by joining a pending dialer-initiated
 * conversation or by creating a new one. The appointment's call details are loaded first, and the
 * choice between joining and creating is made in a flatMap using the signed-in user's id from the
 * session manager. When creating, isAssignedToGroup decides whether that user is added as a
 * provider. Params carries the appointment id and two integer types, and each branch uses only one
 * of those types.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationParticipant
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Single
import javax.inject.Inject

class StartConversationUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                   scheduler: UIThreadScheduler,
                                                   private val sessionManager: IJwtSessionManager,
                                                   @Repository private val conversationRepository: IConversationRepository) : SingleUseCase<Conversation, StartConversationUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Conversation> {

        return conversationRepository
                .getAppointmentCallDetails(params.appointmentId)
                .flatMap { appointmentCallDetails ->
                    val selfUserId = requireNotNull(sessionManager.userId)

                    // 8 = pending conversation status
                    val pendingConversation =
                            appointmentCallDetails.conversations
                                    .find { it.status == ConversationStatus.PENDING }

                    // 0 = dialer, 2 = future appointment consent dialer
                    if (appointmentCallDetails.predictiveDialerEnabled
                            && pendingConversation?.id != null
                            && (pendingConversation.conversationInitiatorType == ConversationInitiatorType.DIALER
                                    || pendingConversation.conversationInitiatorType == ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER)) {

                        // Joining happens only when the dialer flag is on, the pending
                        // conversation has an id, and it was started by one of the two dialer
                        // types; in any other case a new conversation is created.
                        conversationRepository.joinConversation(selfUserId, params.participantType, pendingConversation.id, appointmentCallDetails.serviceId)
                    } else {
                        // The copy lets self be appended without changing the call details' own
                        // list.
                        val mutableParticipants = appointmentCallDetails.conversationParticipants.toMutableList()

                        //Add self to participants in case of assigned to group
                        if (isAssignedToGroup(mutableParticipants)) {
                            // For example, an empty list, or one without a PROVIDER, gains one
                            // PROVIDER entry for the current user and service.
                            mutableParticipants.add(
                                    ConversationParticipant(
                                            selfUserId,
                                            appointmentCallDetails.serviceId,
                                            ParticipantType.PROVIDER // provider
                                    )
                            )
                        }

                            // params.type is used only here, and params.participantType only when
                            // joining.
                            conversationRepository.createConversation(params.appointmentId, mutableParticipants, params.type)
                    }
                }
    }

    // Assigned to a group when no provider (type 1) is among the participants
    private fun isAssignedToGroup(participants: List<ConversationParticipant>): Boolean {
        // An empty list also counts as group-assigned.
        return participants.none { it.type == ParticipantType.PROVIDER }
    }

    /**
     * The private constructor routes all creation through startConversation.
     */
    class Params private constructor(val appointmentId: String, val type: Int, val participantType: Int) {
        companion object {

            fun startConversation(appointmentId: String, type: Int, participantType: Int): Params = Params(appointmentId, type, participantType)
        }
    }
}
