/*
 * Reads the session status through the Apollo operation factory and derives the active
 * conversation's ids from it. The session check discards the query data and keeps only completion
 * or error. The conversation lookup runs a second query for that conversation's appointments and
 * picks one appointment id.
 */
package com.elravia.telemed.components.session_restore.data.source

import com.elravia.telemed.apollo.ConversationAppointmentsQuery
import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.components.session_restore.data.model.ActiveConversationApiModel
import com.elravia.telemed.components.session_restore.domain.model.NoActiveConversationException
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SessionInfoDataSource @Inject constructor(private val apolloOperationFactory: ApolloOperationFactory) : ISessionInfoDataSource {

    override fun checkSession(): Completable {
        return apolloOperationFactory.createQuery(GetSessionStatusQuery())
            .ignoreElement()
    }

    override fun activeConversation(): Single<ActiveConversationApiModel> {
        // Only the first active conversation is used. A null anywhere along the session chain, or
        // an empty list, throws NoActiveConversationException, which fails the Single.
        return apolloOperationFactory.createQuery(GetSessionStatusQuery())
            .map { data: GetSessionStatusQuery.Data ->
                data.session()?.fragments()?.sessionFragment()?.activeConversations()?.firstOrNull()?.fragments()?.conversationFragment()?.conversationId()
                    ?: throw NoActiveConversationException()
            }
            .flatMap { activeConversationId ->
                apolloOperationFactory.createQuery(
                    ConversationAppointmentsQuery.builder()
                        .conversationId(activeConversationId)
                        .build()
                )
                    .map { conversationAppointmentQuery -> activeConversationId to conversationAppointmentQuery.conversationAppointments() }
                    .map { (activeConversationId, conversationAppointments) ->
                        // Prefer the group's current appointment, otherwise fall back to the first one
                        val groupAppointment = conversationAppointments.find { it.group() != null }?.group()
                        // For example, if appointments A and B exist and A's group names B as
                        // current, B is chosen. If no entry has a group, or the named id matches
                        // no entry, the first entry is taken. An empty list makes first() throw
                        // NoSuchElementException.
                        val currentAppointment = groupAppointment?.let { group ->
                            conversationAppointments.find { it.appointmentId() == group.currentAppointmentId() }
                        } ?: conversationAppointments.first()
                        ActiveConversationApiModel(
                            activeConversationId,
                            currentAppointment.appointmentId()
                        )
                    }
            }
    }
}
