/*
 * Converts a session fragment into SessionInfo by delegating to the injected mappers. The user
 * fragment becomes user info, the optional fetched appointment becomes appointment info, and each
 * active conversation passes through two mappers in turn. Only the user is mandatory, and the
 * other parts degrade to null or an empty list.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.fragment.SessionFragment
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper
import com.elravia.telemed.components.login.domain.model.SessionInfo
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class SessionFragmentMapper @Inject constructor(
    private val userInfoMapper: UserInfoMapper,
    private val fetchedAppointmentInfoMapper: FetchedAppointmentInfoMapper,
    private val conversationApiModelMapper: ConversationApiModelMapper,
    private val fragmentConversationMapper: FragmentConversationMapper
) : BaseMapper<SessionFragment, SessionInfo>() {

    override fun map(from: SessionFragment): SessionInfo {
        // A session without a user, or without its user fragment, cannot be mapped and throws
        // IllegalArgumentException here.
        val userFragment = from.user()?.fragments()?.userFragment()
            ?: throw IllegalArgumentException("Required value was null.")
        val fetchedAppointmentInfo = from.fetchedAppointment()?.let { fetchedAppointmentInfoMapper.map(it) }
        // Each conversation goes fragment, then fragmentConversationMapper (called with -1), then
        // conversationApiModelMapper; a null list becomes emptyList rather than null.
        val activeConversations = from.activeConversations()?.map {
            it.fragments().conversationFragment()
        }?.map {
            fragmentConversationMapper.map(it, -1)
        }?.map {
            conversationApiModelMapper.map(it)
        } ?: emptyList()

        // The safe call keeps a null queue enforcement type null instead of producing a string.
        return SessionInfo(userInfoMapper.map(userFragment),
            from.queueEnforcementType()?.toString(),
                fetchedAppointmentInfo,
                activeConversations)
    }

    override fun reverse(to: SessionInfo): Nothing {
        throw IllegalStateException("not used")
    }
}
