/*
 * Contract the push use cases call for reading, counting and refreshing appointments. Each call
 * returns a lazy Rx type.
 */
package com.elravia.telemed.components.appointment_push.domain.repository

import com.elravia.telemed.components.appointments.domain.model.Appointment

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface IAppointmentPushRepository {

    fun updateAppointment(appointment: Appointment): Single<List<String>>

    fun getAppointmentById(appointmentId: String): Single<Appointment>

    /**
     * A Maybe, so completing with no id is an allowed result.
     */
    fun getNearestAppointmentId(): Maybe<String>

    fun getAppointmentCount(listType: String): Single<Int>

    fun updateAppointmentById(appointmentId: String): Completable
}
