/*
 * Contract for reading and saving appointment groups as RxJava streams. The Flowable methods can
 * emit many values over time, while the Single methods emit one result or an error.
 * AppointmentGroupModule binds GroupAppointmentRepository as its implementation under the
 * @Repository qualifier.
 */
package com.elravia.telemed.components.appointment_group.domain.repository

import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.components.appointments.domain.model.CurrentAppointmentInGroupUpdate

import io.reactivex.Flowable
import io.reactivex.Single

interface IGroupAppointmentRepository {

    fun flowAppointmentGroupIds(): Flowable<List<String>>

    fun flowAppointmentGroupUpdate(
            userId: String,
            groupIds: List<String>
    ): Flowable<AppointmentGroup>

    fun appointmentGroupCurrentAppointmentUpdate(
            userId: String,
            groupId: String
    ): Flowable<CurrentAppointmentInGroupUpdate>

    fun saveAppointmentGroupModel(model: AppointmentGroup): Single<AppointmentGroup>

    fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<Appointment>
}
