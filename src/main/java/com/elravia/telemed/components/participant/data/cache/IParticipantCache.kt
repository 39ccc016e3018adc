/*
 * Contract for saving participant API models locally and linking them to appointments.
 */
package com.elravia.telemed.components.participant.data.cache

import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel

interface IParticipantCache {
    /**
     * Each pair holds one appointment id and the participants that should be linked to it.
     */
    fun saveAppointmentIdToParticipantsPairList(pairList: List<Pair<String, List<ParticipantApiModel>>>)
    fun saveParticipants(participantApiModels: List<ParticipantApiModel>): List<Int>
    fun saveParticipantsByAppointmentId(appId: String, participantApiModels: List<ParticipantApiModel>)
}
