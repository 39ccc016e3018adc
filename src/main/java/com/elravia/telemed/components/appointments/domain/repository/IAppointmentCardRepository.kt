/*
 * Declares how appointment cards are counted, streamed, paged, searched and cleared per list type.
 * Single and Completable calls fetch or change data, and Flowable calls stream the current list
 * and the network state. The page-loading calls return a Completable, which carries no cards, so
 * loaded cards can reach a caller only through another method such as the streamed list.
 */
package com.elravia.telemed.components.appointments.domain.repository

import com.elravia.telemed.components.appointment_push.domain.model.SortedAppointmentId
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCardRepository {

    fun getAppointmentCardListCount(listType: String): Single<Int>

    fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCard>>

    fun flowNetworkState(): Flowable<Boolean>

    /**
     * Completes without emitting data. nextPageCount and appointmentCount are passed on as given,
     * because this contract sets no range for them.
     */
    fun getNextAppointmentCardList(
        nextPageCount: Int,
        appointmentCount: Int,
        listType: String
    ): Completable

    fun getNextSearchAppointmentCardList(
        nextPageCount: Int,
        appointmentCount: Int,
        query: String,
        listType: String
    ): Completable

    fun overwriteSortedAppointmentIdList(
        listType: String,
        sortedAppointmentIdList: List<SortedAppointmentId>
    ): Completable

    fun refreshAppointmentsBelongToService(serviceId: Int): Completable

    fun refreshAppointmentsBelongToUser(userId: String): Completable

    fun clearDatabase(listType: String): Completable

    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>
}
