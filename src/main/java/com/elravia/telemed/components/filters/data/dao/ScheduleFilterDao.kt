/*
 * Gives Room access to schedule filter rows per list type, with Single, plain and Flowable reads.
 * It has an upsert that matches rows on appointment schedule and list type, and a transactional
 * reset that unselects every row of one list type. Unlike several sibling DAOs, it has no delete.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.ScheduleFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ScheduleFilterDao {

    @Query("SELECT * FROM filter_schedule WHERE list_type = :listType")
    fun getScheduleFilterEntitiesSingle(listType: String): Single<List<ScheduleFilterEntity>>

    @Query("SELECT * FROM filter_schedule WHERE list_type = :listType")
    fun getScheduleFilterEntities(listType: String): List<ScheduleFilterEntity>

    @Query("SELECT * FROM filter_schedule WHERE list_type = :listType")
    fun flowScheduleFilterEntities(listType: String): Flowable<List<ScheduleFilterEntity>>

    /**
     * Uses LIKE instead of =. SQLite's LIKE ignores case for ASCII letters, so list types that
     * differ only in case match the same row.
     */
    @Query("SELECT id FROM filter_schedule WHERE appointment_schedule LIKE :appointmentSchedule AND list_type LIKE :listType")
    fun getScheduleFilterId(appointmentSchedule: Int, listType: String): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: ScheduleFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: List<ScheduleFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(data: ScheduleFilterEntity): Int

    fun insertOrUpdate(scheduleFilterEntities: List<ScheduleFilterEntity>) =
        scheduleFilterEntities.map {
            val id =
                getScheduleFilterId(it.appointmentSchedule, it.listType)
            id?.let { updated ->
                it.id = updated
                update(it)
            } ?: insert(it).toInt()
        }

    /**
     * Runs the read and all writes in one transaction, so the unselect of a list type applies to
     * all of its rows or to none.
     */
    @Transaction
    fun clearScheduleFilters(listType: String) {
        val entities = getScheduleFilterEntities(listType).map {
            it.copy(selected = false)
        }
        insertOrUpdate(entities)
    }
}
