/*
 * Serves appointment push data from IAppointmentPushCache, passing each supported call straight
 * through to the cache method of the same name. The network-only reads are the id list,
 * appointment by id and nearest id. They throw IllegalStateException as soon as they are called,
 * before any Single or Maybe exists, so the exception reaches the caller directly rather than a
 * subscriber's onError.
 */
package com.elravia.telemed.components.appointment_push.data.source

import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class LocalAppointmentPushDataStore @Inject constructor(@Cache private val appointmentPushCache: IAppointmentPushCache) :
        IAppointmentPushDataStore {

    override fun getCountAppointmentById(appointmentId: String): Single<Int> {
        return appointmentPushCache.getCountAppointmentById(appointmentId)
    }

    override fun getAppointmentCardListCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        // Only the list type from the filter's dates filter reaches the cache, and every other
        // filter field is dropped. Two filters with the same list type therefore give the same
        // count.
        return appointmentPushCache.getAppointmentCardListCount(fullAppointmentFilterApiModel.filterDataApiModel.datesFilter.listType)
    }

    override fun getAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        // The sorted id list has to come from the remote store.
        throw IllegalStateException("Unsupported operation")
    }

    override fun saveAppointmentApiModels(listType: String,
                                          appointments: List<AppointmentApiModel>): Single<List<String>> {
        return appointmentPushCache.saveAppointmentApiModels(listType, appointments)
    }

    override fun overwriteAppointmentIds(listType: String, sortedAppointmentIdApiModels: List<SortedAppointmentIdApiModel>): Completable {
        // The whole sorted list goes to the cache together with its list type. How older entries
        // for that type are replaced is left to the cache.
        return appointmentPushCache.overwriteAppointmentIds(listType, sortedAppointmentIdApiModels)
    }

    override fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun deleteAppointmentById(appointmentId: String): Completable {
        return appointmentPushCache.deleteAppointmentById(appointmentId)
    }

    override fun getNearestAppointmentId(): Maybe<String> {
        throw IllegalStateException("Unsupported operation")
    }
}
