/*
 * Contract shared by the remote and local appointment-group stores. The first two operations are
 * served only by the remote store, and the last two, reading cached group ids and saving a group,
 * only by the local one. Both stores serve flowAppointmentGroupUpdate. Each store throws
 * IllegalStateException for the calls it cannot serve.
 */
package com.elravia.telemed.components.appointment_group.data.source

import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentGroupDataStore {
    fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun appointmentGroupCurrentAppointmentUpdate(userId: String, groupId: String): Flowable<CurrentAppointmentInGroupUpdateApiModel>
    fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroupApiModel>
    fun flowAppointmentGroupIds(): Flowable<List<String>>
    fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel>
}
