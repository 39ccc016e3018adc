/*
 * Room data access for the enforced table of appointment ids and versions, mirroring the archive
 * DAO. Every read orders by version descending, so versions 3, 7, 5 come back as 7, 5, 3.
 */
package com.elravia.telemed.components.appointment_push.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SortedEnforcedAppointmentIdDao {
    /**
     * Uses Room's default abort strategy, so inserting an id already in the table fails on the
     * primary key.
     */
    @Insert
    fun insert(sortedEnforcedAppointmentIdEntity: SortedEnforcedAppointmentIdEntity): Long

    @Insert
    fun insert(sortedEnforcedAppointmentIdEntities: List<SortedEnforcedAppointmentIdEntity>): List<Long>

    /**
     * This and the next query read identical rows; they differ only in the class each row is
     * mapped to.
     */
    @Query("SELECT id, version FROM sorted_enforced_appointment_id ORDER BY version DESC")
    fun getSortedAppointmentIdEntities(): List<SortedAppointmentIdEntity>

    @Query("SELECT id, version FROM sorted_enforced_appointment_id ORDER BY version DESC")
    fun getSortedEnforcedAppointmentIdEntities(): List<SortedEnforcedAppointmentIdEntity>

    @Query("SELECT id, version FROM sorted_enforced_appointment_id ORDER BY version DESC")
    fun flowSortedAppointmentIdEntities(): Flowable<List<SortedAppointmentIdEntity>>

    @Query("DELETE FROM sorted_enforced_appointment_id WHERE id = :id")
    fun removeSortedAppointmentIdEntity(id: String)

    @Query("SELECT count(id) FROM sorted_enforced_appointment_id")
    fun getAppointmentCount(): Single<Int>

    @Query("SELECT count(id) FROM sorted_enforced_appointment_id")
    fun flowAppointmentCount(): Flowable<Int>

    @Query("DELETE FROM sorted_enforced_appointment_id")
    fun delete()

    /**
     * Delete and insert commit together, so observers of the flow methods are not notified of the
     * emptied table between the two steps.
     */
    @Transaction
    fun overwriteSortedAppointmentIdEntities(sortedEnforcedAppointmentIdEntities: List<SortedEnforcedAppointmentIdEntity>) {
        delete()
        insert(sortedEnforcedAppointmentIdEntities)
    }
}
