/*
 * Serves upcoming-appointment data from the cache by passing each supported call straight to the
 * injected cache and returning its stream or Completable unchanged. It supports the card-list
 * flow, the sorted-id overwrite and the two refresh calls. The socket flow and the fetch are not
 * supported here, so callers must route them to the remote store.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source

import com.elravia.telemed.components.appointment_upcoming.data.cache.IUpcomingAppointmentCache
import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class UpcomingAppointmentLocalDataStore @Inject constructor(@Cache private val upcomingAppointmentCache: IUpcomingAppointmentCache) : IUpcomingAppointmentDataStore {

    /**
     * Throws at once on call, so the failure is never delivered as a Flowable error.
     */
    override fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Flowable<List<AppointmentApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCardApiModel>> {
        return upcomingAppointmentCache.flowAppointmentCardList()
    }

    override fun getUpcomingAppointments(): Single<List<AppointmentApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * The cache receives the whole list, whose order is kept as given.
     */
    override fun overwriteSortedAppointmentIds(sortedAppointmentIds: List<SortedUpcomingAppointmentIdApiModel>): Completable {
        return upcomingAppointmentCache.overwriteSortedAppointmentIds(sortedAppointmentIds)
    }

    /**
     * A service id and a user id each have their own cache refresh call.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable {
        return upcomingAppointmentCache.refreshAppointmentsBelongToService(serviceId)
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Completable {
        return upcomingAppointmentCache.refreshAppointmentsBelongToUser(userId)
    }
}
