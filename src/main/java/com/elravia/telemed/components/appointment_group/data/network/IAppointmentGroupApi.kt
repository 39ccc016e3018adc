/*
 * Network contract for appointment groups: a one-shot mutation that returns the updated
 * appointment, and two long-lived streams of group changes, one for a single group and one across
 * several group ids for a user.
 */
package com.elravia.telemed.components.appointment_group.data.network

import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentGroupApi {
    fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun appointmentGroupCurrentAppointmentUpdate(userId: String, groupId: String): Flowable<CurrentAppointmentInGroupUpdateApiModel>
    fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroupApiModel>
}
