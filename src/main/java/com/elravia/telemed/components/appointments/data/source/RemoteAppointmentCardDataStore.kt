/*
 * Exposes appointment cards from the network API for paging only: both paging reads forward their
 * arguments unchanged to the same getAppointments request. Cache-oriented operations (permissions,
 * refresh, save, flow, count) throw IllegalStateException as soon as they are called.
 * clearDatabase and overwriteSortedAppointmentIdList instead return an already-completed
 * Completable, so Rx chains that include them finish without doing anything.
 */
package com.elravia.telemed.components.appointments.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.network.IAppointmentApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class RemoteAppointmentCardDataStore @Inject
constructor(@Api
            private val appointmentApi: IAppointmentApi) : IAppointmentCardDataStore {

    // Forwards page number, page size, filter and list type straight to the API; nothing is cached
    // or transformed here.
    override fun getNextAppointmentCardList(nextPageCount: Int, appointmentCount: Int, fullAppointmentFilterApiModel: FullAppointmentFilterApiModel, listType: String): Single<List<AppointmentApiModel>> {
        return appointmentApi.getAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel, listType)
    }

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        // The exception is thrown when the method is called, before any Single exists, so it
        // surfaces in the calling code rather than in an onError handler.
        throw IllegalStateException("Unsupported operation")
    }

    // The Nothing return type is a valid narrowing of the interface's type in Kotlin and tells the
    // compiler that this method never returns.
    override fun refreshAppointmentsBelongToUser(userId: String): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    // Completes immediately with no side effect, because this store keeps no local data for any
    // list type.
    override fun clearDatabase(listType: String): Completable {
        return Completable.complete()
    }

    override fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>> {
        throw IllegalStateException("Unsupported operation")
    }

    // Search paging issues exactly the same request as normal paging; any difference between the
    // two has to come from the filter model the caller passes.
    override fun getNextSearchAppointmentCardList(nextPageCount: Int, appointmentCount: Int, fullAppointmentFilterApiModel: FullAppointmentFilterApiModel, listType: String): Single<List<AppointmentApiModel>> {
        return appointmentApi.getAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel, listType)
    }

    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun saveAppointmentList(listType: String, appointments: List<AppointmentApiModel>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun refreshAppointmentsBelongToService(serviceId: Int): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    // This is a no-op like clearDatabase: the sorted ID list is neither sent nor stored, and
    // subscribers get completion at once.
    override fun overwriteSortedAppointmentIdList(listType: String, sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>): Completable {
        return Completable.complete()
    }
}
