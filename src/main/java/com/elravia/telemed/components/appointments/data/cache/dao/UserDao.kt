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
 * Room DAO for cached users, keyed by remote_id.
 */
@Dao
interface UserDao {
    /**
     * IGNORE makes a conflicting insert return -1 instead of replacing, which insertOrUpdate
     * relies on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userEntity: UserEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userEntities: List<UserEntity>): List<Long>

    @Query("SELECT * FROM user WHERE user.remote_id=(:userId)")
    fun getUserById(userId: String): UserEntity

    @Query("DELETE FROM user")
    fun delete()

    @Update
    fun update(userEntities: List<UserEntity>)

    /**
     * Inserts new users and updates existing ones in a single transaction, so a failure part-way
     * leaves no partial batch.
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

        // All conflicting users are updated in one call after the loop.
        update(listUsersToUpdate)
    }

    @Query("SELECT * FROM user WHERE user.remote_id IN (:userId)")
    fun flowUser(userId: String): Flowable<List<UserEntity>>

    @Query("SELECT user.remote_id FROM user")
    fun flowUserIdList(): Flowable<List<String>>

    /**
     * Only users joined to the group named 'pat_pat' are returned.
     */
    @Query("SELECT  user.remote_id FROM user INNER JOIN user_group_join user_group_join ON user.remote_id = user_group_join.user_id WHERE user_group_join.group_name = 'pat_pat'")
    fun flowPatientsUserIdList(): Flowable<List<String>>

    @Query("SELECT * FROM user")
    fun getUserList(): List<UserEntity>

    @Query("SELECT user.* FROM user INNER JOIN appointment_user_join appointment_user_join ON user.remote_id = appointment_user_join.user_id WHERE appointment_user_join.appointment_id = :appointmentId")
    fun flowUsersByAppointmentId(appointmentId: String): Flowable<List<UserEntity>>
}
