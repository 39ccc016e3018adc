/*
 * Converts conversation-fragment participants into ParticipantApiModel and stamps each with a
 * serviceId supplied by the caller. Only the two-argument map overloads work; the inherited map
 * and reverse throw IllegalStateException. The user is handed to FragmentUserMapper, and
 * availability goes through the helpers in FragmentParticipantMapperKt.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.fragment.ConversationFragment
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FragmentParticipantMapper @Inject constructor(
        private val userFragmentMapper: FragmentUserMapper
) : BaseMapper<ConversationFragment.Participant, ParticipantApiModel>() {

    override fun reverse(to: ParticipantApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun map(from: ConversationFragment.Participant): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun map(from: List<ConversationFragment.Participant>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Maps one element at a time. A participant with no user fragment or no participant type
     * throws NullPointerException from !!, and that fails the whole list.
     */
    fun map(from: List<ConversationFragment.Participant>, serviceId: Int): List<ParticipantApiModel> =
            from.map { map(it, serviceId) }

    /**
     * participantType keeps the ordinal of the generated enum, which ParticipantInputMapper turns
     * back by index. A missing or unmatched availability status becomes AVAILABLE, and a missing
     * or unmatched reason becomes "INACTIVE".
     */
    fun map(from: ConversationFragment.Participant, serviceId: Int): ParticipantApiModel = ParticipantApiModel(
            userApiModel = userFragmentMapper.map(from.user()?.fragments()?.userFragment()!!),
            serviceId = serviceId,
            participantType = from.participantType()?.ordinal!!,
            userAvailabilityStatus = from.userAvailability()?.status()?.let { getUserAvailabilityStatus(it) } ?: UserAvailabilityStatus.AVAILABLE,
            userAvailabilityReason = from.userAvailability()?.reason()?.let { getUserAvailabilityReason(it) } ?: "INACTIVE"
    )
}
