/*
 * Builds participant API models by pairing each cached participant with the user row whose id
 * equals its userId. It also reduces a participant back to an entity that keeps only the user's
 * id. The base-class single-entity map always throws, so callers use the list overload or the
 * two-argument overload.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ParticipantEntityMapper @Inject constructor(private val userEntityMapper: UserEntityMapper) :
    BaseMapper<ParticipantEntity, ParticipantApiModel>() {

    /**
     * With users, the result has one entry per participant, in the same order. first throws
     * NoSuchElementException when no user matches a participant's userId, and takes the earliest
     * match when several users share that id. With an empty user list the call goes to the base
     * class list mapping instead.
     */
    fun map(from: List<ParticipantEntity>, fromUsers: List<UserEntity>): List<ParticipantApiModel> {
        if (fromUsers.isEmpty()) {
            return super.map(from)
        }

        return from.map { participantEntity -> map(participantEntity, fromUsers.first { it.id == participantEntity.userId }) }
    }

    fun map(from: ParticipantEntity, userEntity: UserEntity): ParticipantApiModel {
        return ParticipantApiModel(
            userApiModel = userEntityMapper.map(userEntity),
            serviceId = from.serviceId,
            participantType = from.participantType,
            userAvailabilityStatus = from.userAvailabilityStatus,
            userAvailabilityReason = from.userAvailabilityReason
        )
    }

    /**
     * Always throws, since a participant model needs the user row that this overload does not
     * receive.
     */
    override fun map(from: ParticipantEntity): ParticipantApiModel {
        throw IllegalStateException("Use fun map(from: ParticipantEntity, userApiModel: UserApiModel)")
    }

    /**
     * Only the user's id is kept; the user's profile is not part of this entity.
     */
    override fun reverse(to: ParticipantApiModel): ParticipantEntity {
        return ParticipantEntity(
            userId = to.userApiModel.userId,
            serviceId = to.serviceId,
            participantType = to.participantType,
            userAvailabilityStatus = to.userAvailabilityStatus,
            userAvailabilityReason = to.userAvailabilityReason
        )
    }
}
