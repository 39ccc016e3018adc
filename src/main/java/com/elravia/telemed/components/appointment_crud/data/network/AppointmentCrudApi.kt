/*
 * Fetches appointments over GraphQL through Apollo and turns the responses into app models. A
 * query for one appointment goes through the inherited sendRequest, and its appointment fragment
 * is mapped by a mapper built on each response, so the user type is read when the result arrives.
 * A subscription keyed by user id is sent the same way, and each pushed update is mapped into an
 * update model.
 */
package com.elravia.telemed.components.appointment_crud.data.network

import com.elravia.telemed.apollo.AppointmentUpdateSubscription
import com.elravia.telemed.apollo.FindAppointmentByIdQuery
import com.elravia.telemed.components.appointment_crud.data.mapper.graph_ql.AppointmentUpdateSubscriptionMapper
import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.AppointmentFragmentMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The network provider is only passed on to BaseApi; the other dependencies build Apollo
 * operations and map their results.
 */
class AppointmentCrudApi @Inject constructor(
        networkProvider: NetworkProvider,
        private val apolloOperationFactory: ApolloOperationFactory,
        private val userTypeProvider: UserTypeProvider,
        private val appointmentUpdateSubscriptionMapper: AppointmentUpdateSubscriptionMapper) : BaseApi(networkProvider), IAppointmentCrudApi {

    /**
     * Load an appointment by his [appointmentId].
     */
    override fun loadAppointment(appointmentId: String): Single<AppointmentApiModel> =
            sendRequest(apolloOperationFactory.createQuery(FindAppointmentByIdQuery(appointmentId)))
                    .map { it.appointment().fragments().appointmentFragment() }
                    .map { AppointmentFragmentMapper(userTypeProvider.userType).apply(it) }

    /**
     * Returns a stream rather than one value: each update the subscription pushes for this user is
     * unwrapped and mapped on its own.
     */
    override fun listenAppointments(userId: String): Flowable<AppointmentUpdateApiModel> =
            sendRequest(apolloOperationFactory.createSubscription(AppointmentUpdateSubscription(userId)))
                    .map { it.appointmentUpdate() }
                    .map(appointmentUpdateSubscriptionMapper::map)
}
