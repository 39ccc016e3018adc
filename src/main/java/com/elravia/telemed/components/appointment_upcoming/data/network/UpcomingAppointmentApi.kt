/*
 * Apollo-backed implementation of the upcoming-appointments API. The one-shot GraphQL query is
 * mapped to a list of AppointmentApiModel by UpcomingAppointmentsMapper. The per-user subscription
 * serves only as a change signal: each throttled signal triggers a fresh full query, and the
 * subscription payload is discarded.
 */
package com.elravia.telemed.components.appointment_upcoming.data.network

import com.elravia.telemed.apollo.GetUpcomingAppointmentsQuery
import com.elravia.telemed.apollo.UpcomingAppointmentsUpdateSubscription
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.UpcomingAppointmentsMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpcomingAppointmentApi @Inject constructor(networkProvider: NetworkProvider,
                                                 private val operationFactory: ApolloOperationFactory,
                                                 private val upcomingAppointmentsMapper: UpcomingAppointmentsMapper) : BaseApi(networkProvider),
        IUpcomingAppointmentApi {

    override fun getUpcomingAppointments(): Single<List<AppointmentApiModel>> {
        // The query takes no arguments; the result set depends only on the request context of the
        // network layer.
        val getUpcomingAppointmentsQuery = GetUpcomingAppointmentsQuery.builder().build()
        return operationFactory.createQuery(getUpcomingAppointmentsQuery)
                .map(upcomingAppointmentsMapper)
    }

    override fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Flowable<List<AppointmentApiModel>> {
        val upcomingAppointmentsUpdateSubscription = UpcomingAppointmentsUpdateSubscription.builder()
                .userId(userId)
                .build()

        // throttleLast keeps only the last push in each 2-second window, so five pushes within 2 s
        // cause one refetch. switchMapSingle drops a refetch still in flight when a newer signal
        // arrives, so only the newest list is emitted. A refetch error ends the whole stream.
        return operationFactory.createSubscription(upcomingAppointmentsUpdateSubscription)
                .throttleLast(2, TimeUnit.SECONDS)
                .switchMapSingle { getUpcomingAppointments() }
    }
}
