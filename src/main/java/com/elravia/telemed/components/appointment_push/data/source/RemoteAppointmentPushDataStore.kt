/*
 * Serves appointment push data from IAppointmentPushApi, forwarding each read it supports
 * unchanged. The cache-only operations are count by id, saving, overwriting ids and deleting. They
 * throw IllegalStateException at call time, so data fetched here can only be stored through the
 * local store.
 */
package com.elravia.telemed.components.appointment_push.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointment_push.data.network.IAppointmentPushApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class RemoteAppointmentPushDataStore @Inject constructor(@Api private val appointmentPushApi: IAppointmentPushApi) :
        IAppointmentPushDataStore {

    override fun getCountAppointmentById(appointmentId: String): Single<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel> {
        return appointmentPushApi.getAppointmentById(appointmentId)
    }

    override fun getAppointmentCardListCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        // Unlike the local store, which keeps only the list type, this passes the whole filter to
        // the API.
        return appointmentPushApi.getAppointmentCardListCount(fullAppointmentFilterApiModel)
    }

    override fun getAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        // The returned id and version pairs have the type that overwriteAppointmentIds takes,
        // together with a list type.
        return appointmentPushApi.getAppointmentIdList(fullAppointmentFilterApiModel)
    }

    override fun saveAppointmentApiModels(listType: String,
                                          appointments: List<AppointmentApiModel>): Single<List<String>> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun overwriteAppointmentIds(listType: String, sortedAppointmentIdApiModels: List<SortedAppointmentIdApiModel>): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun deleteAppointmentById(appointmentId: String): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun getNearestAppointmentId(): Maybe<String> {
        // The Maybe can complete empty, with no nearest id.
        return appointmentPushApi.getNearestAppointmentId()
    }
}
