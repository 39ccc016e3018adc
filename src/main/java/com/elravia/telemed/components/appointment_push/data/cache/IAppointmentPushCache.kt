/*
 * Declares the asynchronous cache contract for appointment push data, keyed either by appointment
 * id or by a listType string. Every operation reports its result or failure through an RxJava
 * Single or Completable, so callers chain these calls instead of reading values directly.
 */
package com.elravia.telemed.components.appointment_push.data.cache

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface IAppointmentPushCache {
    fun getCountAppointmentById(appointmentId: String): Single<Int>
    fun getAppointmentCardListCount(listType: String): Single<Int>
    fun deleteAppointmentById(appointmentId: String): Completable
    fun overwriteAppointmentIds(listType: String, sortedAppointmentIdApiModels: List<SortedAppointmentIdApiModel>): Completable
    fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel>
    fun saveAppointmentApiModels(listType: String, appointments: List<AppointmentApiModel>): Single<List<String>>
    fun saveAppointmentApiModelsAndIds(listType: String, appointments: List<AppointmentApiModel>): Single<List<String>>
}
