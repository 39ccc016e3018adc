/*
 * Room DAO with a single write: a replace-insert of partial group rows that returns one row id per
 * entity.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity

@Dao
interface AppointmentGroupPartialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(groupEntities: List<AppointmentPartialGroupEntity>): List<Long>
}
