/*
 * Room DAO for participant rows, which are identified by the triple of user id, service id and
 * participant type. Both batch methods look each entity up by that triple and insert it only when
 * no row exists. They return one participant id per entity in input order. The pair version also
 * writes the found id into the entity and updates the stored row.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity

@Dao
interface ParticipantDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(participantEntity: ParticipantEntity): Long

    @Query("SELECT id FROM participant WHERE user_id = :userId AND service_id = :serviceId AND participant_type = :participantType")
    fun getParticipant(userId:String, serviceId: Int, participantType: Int): Int?

    @Transaction
    fun insertOrIgnore(participantEntities: List<ParticipantEntity>): List<Int> {
        return participantEntities.map {
            // A found id is returned as is and the entity is not inserted; otherwise insert's Long
            // row id is narrowed to Int.
            getParticipant(it.userId, it.serviceId, it.participantType) ?: insert(it).toInt()
        }
    }

    @Update
    fun update(participantEntity: ParticipantEntity)

    @Update
    fun update(participantEntities: List<ParticipantEntity>)

    fun insertOrIgnoreByApptIdToParticipantPairs(pairList: List<Pair<String, List<ParticipantEntity>>>): List<Pair<String, List<Int>>> {
        return pairList.map { (apptId, entities) ->
            apptId to entities.map {
                // For example, an entity whose triple matches row 7 gets id 7 and updates that
                // row, while an unmatched entity is inserted with IGNORE.
                val participantId = getParticipant(it.userId, it.serviceId, it.participantType)?.also { id ->
                    it.id = id
                    update(it)
                }
                participantId ?: insert(it).toInt()
            }
        }
    }

    @Query("DELETE FROM participant")
    fun delete()

}
