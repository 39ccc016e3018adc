/*
 * Serves upcoming-appointment data from the network API. The socket flow and the list fetch go
 * straight to the injected API, and their streams are returned unchanged. Every other operation
 * throws IllegalStateException synchronously when called, so it is not an error emitted by a
 * stream.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source

import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointment_upcoming.data.network.IUpcomingAppointmentApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class UpcomingAppointmentRemoteDataStore @Inject constructor(@Api private val api: IUpcomingAppointmentApi) : IUpcomingAppointmentDataStore {

    override fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Flowable<List<AppointmentApiModel>> {
        return api.flowWebSocketUpcomingAppointmentByUserId(userId)
    }

    override fun getUpcomingAppointments(): Single<List<AppointmentApiModel>> {
        return api.getUpcomingAppointments()
    }

    override fun overwriteSortedAppointmentIds(sortedAppointmentIds: List<SortedUpcomingAppointmentIdApiModel>): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCardApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * Declaring the return type as Nothing is a valid override of the Completable return type,
     * because Nothing is a subtype of every type. It also marks that the call never returns
     * normally.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Nothing {
        throw IllegalStateException("Operation is not supported")
    }
}
