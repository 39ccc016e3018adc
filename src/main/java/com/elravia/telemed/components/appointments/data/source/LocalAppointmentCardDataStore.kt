/*
 * Implements the appointment-card store on top of the injected cache. Each supported call is
 * passed to the matching cache method, and the cache's Rx type is returned unchanged, so the work
 * runs only when a caller subscribes. The two paging calls throw instead, so paging must go
 * through a different implementation.
 */
package com.elravia.telemed.components.appointments.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class LocalAppointmentCardDataStore @Inject constructor(
    @Cache private val appointmentCache: IAppointmentCache
) : IAppointmentCardDataStore {

    override fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>> {
        return appointmentCache.flowAppointmentCardList(listType)
    }

    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        return appointmentCache.getAppointmentCardListCount(listType)
    }

    override fun getNextAppointmentCardList(
        nextPageCount: Int,
        appointmentCount: Int,
        fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
        listType: String
    ): Single<List<AppointmentApiModel>> {
        // The exception is thrown synchronously, before any Single exists, so it reaches the
        // caller directly rather than an Rx error handler.
        throw IllegalStateException("Unsupported operation")
    }

    override fun getNextSearchAppointmentCardList(
        nextPageCount: Int,
        appointmentCount: Int,
        fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
        listType: String
    ): Single<List<AppointmentApiModel>> {
        // This fails the same synchronous way as the plain paging call above.
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Maps onto the cache's clearAllTables with the list type. The cache decides which rows are
     * removed.
     */
    override fun clearDatabase(listType: String): Completable {
        return appointmentCache.clearAllTables(listType)
    }

    /**
     * The list type and models are handed to the cache as given, with no filtering or
     * deduplication here.
     */
    override fun saveAppointmentList(
        listType: String,
        appointments: List<AppointmentApiModel>
    ): Completable {
        return appointmentCache.saveAppointmentApiModels(listType, appointments)
    }

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return appointmentCache.getPermissions(appointmentId)
    }

    /**
     * Both arguments are forwarded as given, and the cache performs the replacement of the stored
     * id order for that list type.
     */
    override fun overwriteSortedAppointmentIdList(
        listType: String,
        sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>
    ): Completable {
        return appointmentCache.overwriteSortedAppointmentIdList(
            listType,
            sortedAppointmentIdApiModelList
        )
    }

    /**
     * The service id is passed through unchanged, and the cache decides what refreshing involves.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable {
        return appointmentCache.refreshAppointmentsBelongToService(serviceId)
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Completable {
        return appointmentCache.refreshAppointmentsBelongToUser(userId)
    }
}
