/*
 * Builds the domain view of the user's active conversation by chaining the session data source
 * with a remote conversation lookup, then mapping the result. Session checks pass straight through
 * to the data source.
 */
package com.elravia.telemed.components.session_restore.data

import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory
import com.elravia.telemed.components.session_restore.data.source.SessionInfoDataSource
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository
import com.elravia.telemed.components.session_restore.domain.model.ActiveConversation
import com.elravia.telemed.core.IJwtSessionManager

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SessionRestoreRepository @Inject constructor(
    private val sessionInfoDataSource: SessionInfoDataSource,
    private val conversationDataStoreFactory: ConversationDataStoreFactory,
    private val conversationApiModelMapper: ConversationApiModelMapper,
    private val sessionManager: IJwtSessionManager
) : ISessionRestoreRepository {

    override fun checkSession(): Completable {
        return sessionInfoDataSource.checkSession()
    }

    /**
     * Runs two requests in sequence. The session lookup supplies the conversation and appointment
     * ids, then the remote store fetches the full conversation. An error from either, including
     * the no-active-conversation case, ends the Single with that error. The conversation counts as
     * incoming when the current user is not its initiator.
     */
    override fun activeConversation(): Single<ActiveConversation> {
        return sessionInfoDataSource
            .activeConversation()
            .flatMap { activeConversation ->
                conversationDataStoreFactory
                    .remoteDataStore()
                    .getConversation(activeConversation.conversationId)
                    .map { activeConversation.appointmentId to it }
            }
            .map { (appointmentId, conversationApiModel) ->
                ActiveConversation(
                    appointmentId = appointmentId,
                    conversation = conversationApiModelMapper.map(conversationApiModel),
                    incoming = sessionManager.userId != conversationApiModel.initiatorId
                )
            }
    }
}
