/*
 * Room data access for the unenforced table of appointment ids and versions, with the same reads,
 * counts, deletes and transactional overwrite as the other two id tables, plus a read capped at a
 * given number of rows.
 */
package com.elravia.telemed.components.appointment_push.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SortedUnenforcedAppointmentIdDao {

    @Insert
    fun insert(sortedUnenforcedAppointmentIdEntity: SortedUnenforcedAppointmentIdEntity): Long

    @Insert
    fun insert(sortedUnenforcedAppointmentIdEntities: List<SortedUnenforcedAppointmentIdEntity>): List<Long>

    @Query("SELECT id, version FROM sorted_unenforced_appointment_id ORDER BY version DESC")
    fun getSortedAppointmentIdEntities(): List<SortedAppointmentIdEntity>

    @Query("SELECT id, version FROM sorted_unenforced_appointment_id ORDER BY version DESC")
    fun flowSortedAppointmentIdEntities(): Flowable<List<SortedAppointmentIdEntity>>

    /**
     * LIMIT keeps only the first appointmentCount rows after sorting: with versions 9, 4, 6 and a
     * count of 2, it returns 9 and 6. A count of 0 yields an empty list, and SQLite treats a
     * negative limit as no limit.
     */
    @Query("SELECT id, version FROM sorted_unenforced_appointment_id ORDER BY version DESC LIMIT :appointmentCount")
    fun getSortedAppointmentIdEntities(appointmentCount: Int): List<SortedAppointmentIdEntity>

    @Query("SELECT id, version FROM sorted_unenforced_appointment_id ORDER BY version DESC")
    fun getSortedUnenforcedAppointmentIdEntities(): List<SortedUnenforcedAppointmentIdEntity>

    /**
     * Deleting an id that is not present changes nothing and raises no error.
     */
    @Query("DELETE FROM sorted_unenforced_appointment_id WHERE id = :id")
    fun removeSortedAppointmentIdEntity(id: String)

    @Query("SELECT count(id) FROM sorted_unenforced_appointment_id")
    fun getAppointmentCount(): Single<Int>

    @Query("SELECT count(id) FROM sorted_unenforced_appointment_id")
    fun flowAppointmentCount(): Flowable<Int>

    @Query("DELETE FROM sorted_unenforced_appointment_id")
    fun delete()

    @Transaction
    fun overwriteSortedAppointmentIdEntities(sortedUnenforcedAppointmentIdEntities: List<SortedUnenforcedAppointmentIdEntity>) {
        delete()
        insert(sortedUnenforcedAppointmentIdEntities)
    }
}
