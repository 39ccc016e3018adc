/*
 * Stores service rows and exposes them as one-shot Single reads or Flowable streams that Room
 * re-emits when the queried tables change. Lookups go by queue enforcement type, by service id, or
 * through appointment.service_id, which links a service to the appointments that reference it.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ServiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceEntity: ServiceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceEntities: List<ServiceEntity>): List<Long>

    /**
     * The inner join yields a service only when the appointment exists and its service_id matches
     * a cached service; otherwise the list is empty.
     */
    @Transaction
    @Query("SELECT * FROM service INNER JOIN appointment ON service.service_id = appointment.service_id WHERE appointment.id = :appointmentId")
    fun flowServiceByApptId(appointmentId: String): Flowable<List<ServiceEntity>>

    /**
     * LIKE treats % and _ in type as wildcards, and SQLite compares ASCII letters
     * case-insensitively, so type need not match exactly.
     */
    @Query("SELECT * FROM service WHERE queue_enforcement_type LIKE :type")
    fun getServiceEntities(type: String): Single<List<ServiceEntity>>

    @Query("SELECT * FROM service WHERE service_id LIKE :serviceId")
    fun getServiceEntity(serviceId: Int): Single<List<ServiceEntity>>

    /**
     * Emits the ids of the cached services that an appointment refers to.
     */
    @Query("SELECT DISTINCT service.service_id FROM service INNER JOIN appointment ON service.service_id = appointment.service_id")
    fun flowAppointmentsServiceIds(): Flowable<List<Int>>

    @Query("SELECT * FROM service")
    fun flowServiceEntities(): Flowable<List<ServiceEntity>>

    @Query("SELECT * FROM service WHERE queue_enforcement_type LIKE :type")
    fun flowServiceEntities(type: String): Flowable<List<ServiceEntity>>
}
