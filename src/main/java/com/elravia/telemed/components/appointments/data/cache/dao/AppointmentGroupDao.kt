/*
 * Room DAO for appointment groups: it replace-inserts group rows, streams every stored group id,
 * and streams the groups matching an id list with their related rows.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation
import io.reactivex.Flowable

@Dao
interface AppointmentGroupDao {
    /**
     * REPLACE overwrites a stored group that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(entities: List<AppointmentGroupEntity>): List<Long>

    /**
     * One row per stored group.
     */
    @Query("""
        SELECT group_id
        FROM appointment_group
    """)
    fun flowAppointmentGroupIds(): Flowable<List<String>>

    /**
     * Each matching group is returned once.
     */
    @Transaction
    @Query("""
        SELECT *
        FROM appointment_group
        WHERE
            appointment_group.group_id IN (:groupIds)
    """)
    fun flowAppointmentsGroup(groupIds: List<String>): Flowable<List<AppointmentGroupRelation>>
}
