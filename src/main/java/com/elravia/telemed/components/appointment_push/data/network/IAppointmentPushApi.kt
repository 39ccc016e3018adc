/*
 * Declares the network calls for appointment push data: one appointment by id, the count and
 * sorted id list for a filter, and the nearest appointment id. Only the remote data store calls
 * them here.
 */
package com.elravia.telemed.components.appointment_push.data.network

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import io.reactivex.Maybe
import io.reactivex.Single

interface IAppointmentPushApi {

    fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel>

    fun getAppointmentCardListCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int>

    fun getAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>>

    /**
     * The Maybe can complete with no id at all.
     */
    fun getNearestAppointmentId(): Maybe<String>
}
