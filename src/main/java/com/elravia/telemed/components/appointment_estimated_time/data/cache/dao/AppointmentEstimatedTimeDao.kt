/*
 * The Room DAO for the appointment_estimated_time table. It provides a bulk upsert and a Flowable
 * that re-emits the full table whenever Room sees the table change.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointment_estimated_time.data.cache.entity.AppointmentEstimatedTimeEntity
import io.reactivex.Flowable

@Dao
interface AppointmentEstimatedTimeDao {
    /**
     * REPLACE deletes and re-inserts rows whose key conflicts, so re-sending an appointment's time
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appointmentEstimatedTimeEntities: List<AppointmentEstimatedTimeEntity>)

    /**
     * This query has no filter, so each emission holds every stored row.
     */
    @Query("SELECT * FROM appointment_estimated_time")
    fun flowAppointmentEstimatedTimeEntities(): Flowable<List<AppointmentEstimatedTimeEntity>>
}
