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
     * REPLACE overwrites group rows that have the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(entities: List<AppointmentGroupEntity>): List<Long>

    /**
     * One row per distinct service_id among grouped appointments. Groups whose appointment has no
     * subject-json row collapse into a single NULL service_id.
     */
    @Query("""
        SELECT service_id
        FROM groups LEFT JOIN appointment_service_subject_json
            ON groups.appt_id = appointment_service_subject_json.appt_id
        GROUP BY service_id
    """)
    fun flowAppointmentGroupIds(): Flowable<List<String>>

    /**
     * Each matching group is returned once. The NOT NULL check drops service rows that have no
     * group.
     */
    @Transaction
    @Query("""
        SELECT group_id, group_name
        FROM appointment_service_subject_json
            LEFT JOIN groups ON appointment_service_subject_json.appt_id = groups.appt_id
        WHERE
            appointment_service_subject_json.service_id IN (:groupIds)
        AND
            groups.group_id IS NOT NULL
        GROUP BY group_id
    """)
    fun flowAppointmentsGroup(groupIds: List<String>): Flowable<AppointmentGroupRelation>
}
