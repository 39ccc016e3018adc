/*
 * Gives Room access to appointment-group filter rows per list type, read either as a Single or as
 * a plain list. Writes go through an upsert that looks up each row by group and list type, then
 * updates the match or inserts a new row. clearAppointmentGroupFilters reuses that upsert to
 * unselect every row of one list type within a single transaction.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.AppointmentGroupFilterEntity
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum
import io.reactivex.Single

@Dao
interface AppointmentGroupFilterDao {

    @Query("SELECT * FROM filter_appointment_group WHERE list_type = :listType")
    fun getAppointmentGroupFilterEntitiesSingle(listType: String): Single<List<AppointmentGroupFilterEntity>>

    @Query("SELECT * FROM filter_appointment_group WHERE list_type = :listType")
    fun getAppointmentGroupFilterEntities(listType: String): List<AppointmentGroupFilterEntity>

    /**
     * Upsert key is (enum, listType). With duplicates, only the first row is returned.
     */
    @Query("SELECT id FROM filter_appointment_group WHERE appointment_group LIKE :appointmentSchedule AND list_type LIKE :listType")
    fun getAppointmentGroupFilterId(
        appointmentSchedule: AppointmentGroupFilterEnum,
        listType: String
    ): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: AppointmentGroupFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: List<AppointmentGroupFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(data: AppointmentGroupFilterEntity): Int

    /**
     * Assigns the found id to each passed entity in place before updating it. The result mixes
     * kinds: an updated row yields update's affected-row count (normally 1), and a new row yields
     * its inserted row id as an Int, for example [1, 42].
     */
    fun insertOrUpdate(entities: List<AppointmentGroupFilterEntity>) = entities.map {
        val id = getAppointmentGroupFilterId(it.appointmentGroupFilterEnum, it.listType)
        id?.let { updated ->
            it.id = updated
            update(it)
        } ?: insert(it).toInt()
    }

    @Transaction
    fun clearAppointmentGroupFilters(listType: String) {
        val entities = getAppointmentGroupFilterEntities(listType).map {
            it.copy(isSelected = false)
        }
        insertOrUpdate(entities)
    }
}
