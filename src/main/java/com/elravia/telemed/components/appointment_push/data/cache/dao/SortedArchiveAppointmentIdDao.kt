/*
 * Room data access for the archive table of appointment ids and their versions. Reads return rows
 * highest version first, either once or as Flowable streams that Room re-emits whenever the table
 * changes.
 */
package com.elravia.telemed.components.appointment_push.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SortedArchiveAppointmentIdDao {

    @Insert
    fun insert(sortedArchiveAppointmentIdEntity: SortedArchiveAppointmentIdEntity): Long

    @Insert
    fun insert(sortedArchiveAppointmentIdEntities: List<SortedArchiveAppointmentIdEntity>): List<Long>

    @Query("SELECT id, version FROM sorted_archive_appointment_id ORDER BY version DESC")
    fun getSortedAppointmentIdEntities(): List<SortedArchiveAppointmentIdEntity>

    /**
     * Selects the same two columns as the query above but maps them into the table-independent
     * SortedAppointmentIdEntity.
     */
    @Query("SELECT id, version FROM sorted_archive_appointment_id ORDER BY version DESC")
    fun flowSortedAppointmentIdEntities(): Flowable<List<SortedAppointmentIdEntity>>

    @Query("DELETE FROM sorted_archive_appointment_id WHERE id = :id")
    fun removeSortedAppointmentIdEntity(id: String)

    @Query("SELECT count(id) FROM sorted_archive_appointment_id")
    fun getAppointmentCount(): Single<Int>

    @Query("SELECT count(id) FROM sorted_archive_appointment_id")
    fun flowAppointmentCount(): Flowable<Int>

    @Query("DELETE FROM sorted_archive_appointment_id")
    fun delete()

    /**
     * Runs delete then insert in one transaction: if the insert aborts, for example on two
     * entities sharing an id, the delete rolls back and the old rows remain; an empty list leaves
     * the table empty.
     */
    @Transaction
    fun overwriteSortedAppointmentIdEntities(sortedArchiveAppointmentIdEntities: List<SortedArchiveAppointmentIdEntity>) {
        delete()
        insert(sortedArchiveAppointmentIdEntities)
    }
}
