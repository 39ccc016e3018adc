/*
 * Room access to the sorted_upcoming_appointment_id table, where each row pairs an appointment id
 * (the primary key) with a version. Callers can look up or delete one row by id, read the whole
 * table once or as a stream, and insert rows plainly or with replace-on-conflict.
 * overwriteSortedUpcomingAppointmentIdEntities clears the table and inserts the new list inside
 * one transaction, so the table is replaced as a whole.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_upcoming.data.cache.entity.SortedUpcomingAppointmentIdEntity

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface SortedUpcomingAppointmentIdDao {
    /**
     * Yields null when no row matches; because id is the primary key, at most one row can match.
     */
    @Query("SELECT * FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME} WHERE ${SortedUpcomingAppointmentIdEntity.APPOINTMENT_ID_COLUMN}=:appointmentId LIMIT 1")
    fun getSortedUpcomingAppointmentIdEntityByAppointmentId(appointmentId: String): SortedUpcomingAppointmentIdEntity?

    @Query("DELETE FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME} WHERE ${SortedUpcomingAppointmentIdEntity.APPOINTMENT_ID_COLUMN}=:id")
    fun removeSortedUpcomingAppointmentIdEntity(id: String): Completable

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them; nothing here
     * sorts by version.
     */
    @Query("SELECT * FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME}")
    fun getSortedUpcomingAppointmentIdEntities(): List<SortedUpcomingAppointmentIdEntity>

    /**
     * Room re-runs this query and emits a new list whenever the table changes, so an overwrite
     * produces a fresh emission.
     */
    @Query("SELECT * FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME}")
    fun flowSortedUpcomingAppointmentIdEntities(): Flowable<List<SortedUpcomingAppointmentIdEntity>>

    @Query("SELECT * FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME}")
    fun getSortedUpcomingAppointmentIdEntitiesSingle(): List<SortedAppointmentIdEntity>

    @Query("DELETE FROM ${SortedUpcomingAppointmentIdEntity.TABLE_NAME}")
    fun delete()

    @Insert
    fun insert(sortedUpcomingAppointmentIdEntity: SortedUpcomingAppointmentIdEntity): Long

    @Insert
    fun insert(sortedUpcomingAppointmentIdEntities: List<SortedUpcomingAppointmentIdEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(sortedUpcomingAppointmentIdEntity: SortedUpcomingAppointmentIdEntity): Completable

    /**
     * Room runs delete then insert as one transaction, so a duplicate id in the list rolls back
     * the delete too; an empty list leaves the table empty.
     */
    @Transaction
    fun overwriteSortedUpcomingAppointmentIdEntities(sortedUpcomingAppointmentIdEntities: List<SortedUpcomingAppointmentIdEntity>) {
        delete()
        insert(sortedUpcomingAppointmentIdEntities)
    }
}
