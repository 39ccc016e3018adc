/*
 * Room DAO for the search-query table, with blocking, Single and Flowable reads by list type plus
 * a replacing insert. The update method runs a read and an insert in one transaction, so the
 * comparison and the write see the same row.
 */
package com.elravia.telemed.components.appointment_search.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AppointmentSearchDao {

    @Query(
        "SELECT * FROM ${AppointmentSearchEntity.TABLE_NAME} WHERE " +
                "${AppointmentSearchEntity.LIST_TYPE_COLUMN} = :listType"
    )
    fun getAppointmentSearchEntityByListType(listType: String): List<AppointmentSearchEntity>

    /**
     * REPLACE overwrites the row with the same list type, so this insert also acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appointmentSearchEntity: AppointmentSearchEntity): Long

    @Query(
        "SELECT * FROM ${AppointmentSearchEntity.TABLE_NAME} WHERE " +
                "${AppointmentSearchEntity.LIST_TYPE_COLUMN} = :listType"
    )
    fun getAppointmentSearchEntityByListTypeSingle(listType: String): Single<List<AppointmentSearchEntity>>

    @Query(
        "SELECT * FROM ${AppointmentSearchEntity.TABLE_NAME} WHERE " +
                "${AppointmentSearchEntity.LIST_TYPE_COLUMN} = :listType"
    )
    fun flowAppointmentSearchEntityByListType(listType: String): Flowable<AppointmentSearchEntity>

    /**
     * Returns false without writing when the stored row equals the given entity, using data class
     * equality on list type and query. Otherwise it inserts and returns true. For example, stored
     * ("ARCHIVE", "x") and given ("ARCHIVE", "y") writes the row and returns true.
     */
    @Transaction
    fun update(appointmentSearchEntity: AppointmentSearchEntity): Boolean {
        val appointmentSearchEntityByListType =
            getAppointmentSearchEntityByListType(appointmentSearchEntity.listType)
        if (appointmentSearchEntityByListType.isNotEmpty() && appointmentSearchEntityByListType[0] == appointmentSearchEntity) {
            return false
        } else {
            insert(appointmentSearchEntity)
            return true
        }
    }
}
