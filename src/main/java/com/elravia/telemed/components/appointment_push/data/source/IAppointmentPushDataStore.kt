/*
 * Defines the operations shared by the cache-backed local store and the network-backed remote
 * store. Neither implementation supports all of them, and each throws IllegalStateException for
 * the rest. Fetching an appointment by id, the sorted id list and the nearest id are remote.
 * Counting by id, saving, overwriting ids and deleting are local. Only the card list count is
 * served by both.
 */
package com.elravia.telemed.components.appointment_push.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface IAppointmentPushDataStore {

    fun getCountAppointmentById(appointmentId: String): Single<Int>

    fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel>

    fun getAppointmentCardListCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int>

    fun getAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>>

    fun saveAppointmentApiModels(listType: String, appointments: List<AppointmentApiModel>): Single<List<String>>

    fun overwriteAppointmentIds(listType: String, sortedAppointmentIdApiModels: List<SortedAppointmentIdApiModel>): Completable

    fun deleteAppointmentById(appointmentId: String): Completable

    fun getNearestAppointmentId(): Maybe<String>
}
