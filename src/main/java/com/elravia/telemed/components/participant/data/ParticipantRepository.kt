/*
 * Participant repository that keeps the data store factory; neither it nor its interface declares
 * any members.
 */
package com.elravia.telemed.components.participant.data

import com.elravia.telemed.components.participant.data.source.ParticipantDataStoreFactory
import com.elravia.telemed.components.participant.domain.repository.IParticipantRepository
import javax.inject.Inject

class ParticipantRepository @Inject constructor(
    private val factory: ParticipantDataStoreFactory
) : IParticipantRepository
