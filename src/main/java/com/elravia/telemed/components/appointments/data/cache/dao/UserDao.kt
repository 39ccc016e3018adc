/*
 * Caches users and keeps them current through insertOrUpdate, which inserts new rows and updates
 * existing ones in a single transaction. The other queries read users by id, list ids, or reach
 * the users of an appointment through participant and appointment_participant_relation.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import io.reactivex.Flowable

/**
 * Room DAO for cached users, keyed by id.
 */
@Dao
interface UserDao {
    /**
     * IGNORE leaves an existing row untouched and returns -1 instead of a row id; insertOrUpdate
     * relies on that value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userEntity: UserEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userEntities: List<UserEntity>): List<Long>

    @Query("SELECT * FROM user WHERE user.id=(:userId)")
    fun getUserById(userId: String): UserEntity

    @Query("DELETE FROM user")
    fun delete()

    @Update
    fun update(userEntities: List<UserEntity>)

    /**
     * Example: for [A, B] where only B is cached, A is inserted, while B is collected and then
     * updated by primary key. Unlike REPLACE, existing rows are changed in place rather than
     * deleted and reinserted. An empty input ends in an update of an empty list.
     */
    @Transaction
    fun insertOrUpdate(userEntities: List<UserEntity>) {
        val listUsersToUpdate = mutableListOf<UserEntity>()
        userEntities.forEach { userEntity ->
            val rowId = insert(userEntity)

            // -1 means the row already existed and the insert was ignored
            if (rowId == -1L) {
                listUsersToUpdate.add(userEntity)
            }
        }

        update(listUsersToUpdate)
    }

    @Query("SELECT * FROM user WHERE user.id IN (:userId)")
    fun flowUser(userId: String): Flowable<List<UserEntity>>

    @Query("SELECT user.id FROM user")
    fun flowUserIdList(): Flowable<List<String>>

    /**
     * Only users of the patient type (user_type 0) are returned.
     */
    @Query("SELECT  user.id FROM user WHERE user.user_type = 0")
    fun flowPatientsUserIdList(): Flowable<List<String>>

    @Query("SELECT * FROM user")
    fun getUserList(): List<UserEntity>

    /**
     * No DISTINCT is used, so a user linked to the appointment through several participant rows
     * appears once per row.
     */
    @Query("SELECT user.* FROM user INNER JOIN participant ON user.id = participant.user_id INNER JOIN appointment_participant_relation ON participant.id = appointment_participant_relation.participant_id WHERE appointment_participant_relation.appointment_id = :appointmentId")
    fun flowUsersByAppointmentId(appointmentId: String): Flowable<List<UserEntity>>
}
