/*
 * Saves participant API models into the appointment database. Every method first maps the models
 * to entities with the mapper's reverse, then inserts them through the participant DAO with
 * insert-or-ignore. The appointment variants also rebuild the appointment-participant join rows:
 * relations for the given appointments are deleted, participants are inserted, and the values that
 * come back become the new join rows. As a result, the links for each appointment match only the
 * latest list.
 */
package com.elravia.telemed.components.participant.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import javax.inject.Inject

class ParticipantCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val participantEntityMapper: ParticipantEntityMapper
) : IParticipantCache {

    override fun saveParticipants(participantApiModels: List<ParticipantApiModel>): List<Int> {
        val participantEntities: List<ParticipantEntity> = participantEntityMapper.reverse(participantApiModels)
        return database.participantDao().insertOrIgnore(participantEntities)
    }

    /**
     * Marked deprecated; saveAppointmentIdToParticipantsPairList runs the same delete, insert and
     * link steps for many appointments at once.
     */
    @Deprecated(message = "Not use")
    override fun saveParticipantsByAppointmentId(appId: String, participantApiModels: List<ParticipantApiModel>) {
        // Old links are removed before new ones are written, so participants missing from the new
        // list lose their link to appId.
        database.appointmentParticipantDao()
            .deleteRelationsByAppointmentIds(listOf(appId))

        val participantEntities = participantEntityMapper.reverse(participantApiModels)
        val participantIds = database.participantDao()
            .insertOrIgnore(participantEntities)

        // Each value returned by insertOrIgnore is paired with appId to form one join row.
        val appointmentParticipantEntities = participantIds.map {
            AppointmentParticipantEntity(appId, it)
        }
        database.appointmentParticipantDao()
            .insert(appointmentParticipantEntities)
    }

    override fun saveAppointmentIdToParticipantsPairList(pairList: List<Pair<String, List<ParticipantApiModel>>>) {
        // Collects every appointment id in input order, so their relations can be deleted in a
        // single call.
        val appIdList = ArrayList<String>()

        val appIdToParticipantEntitiesPairs = pairList.map {
            val participantEntities = participantEntityMapper.reverse(it.second)

            appIdList.add(it.first)
            Pair(it.first, participantEntities)
        }

        // Deletion comes before insertion, so a pair with an empty participant list leaves that
        // appointment with no join rows at all.
        database.appointmentParticipantDao()
            .deleteRelationsByAppointmentIds(appIdList)

        val insertedAppIdToParticipantIdsPairs = database.participantDao()
            .insertOrIgnoreByApptIdToParticipantPairs(appIdToParticipantEntitiesPairs)

        // Flattens each returned pair into one join row per value; for example, ("a1", [3, 7])
        // gives the rows (a1, 3) and (a1, 7).
        val appointmentParticipantEntities = insertedAppIdToParticipantIdsPairs.flatMap { pair ->
            pair.second.map {
                AppointmentParticipantEntity(pair.first, it)
            }
        }

        database.appointmentParticipantDao()
            .insert(appointmentParticipantEntities)
    }
}
