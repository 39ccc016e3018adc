/*
 * Runs the appointment-fetching GraphQL operations through ApolloOperationFactory and exposes them
 * as RxJava streams. Most operations take the appointment fragment from the response and convert
 * it to an AppointmentApiModel with an AppointmentFragmentMapper built from the current user type.
 * The timeout subscription instead emits bare appointment ids. The keep-fetching mutation turns
 * the server's boolean result into completion or a KeepFetchingAppointmentException.
 */
package com.elravia.telemed.components.appointment_fetching.data.network

import com.elravia.telemed.apollo.AppointmentFetchTimeoutSubscription
import com.elravia.telemed.apollo.FetchEnforcedAppointmentMutation
import com.elravia.telemed.apollo.FetchUnenforcedAppointmentMutation
import com.elravia.telemed.apollo.FindAppointmentByIdQuery
import com.elravia.telemed.apollo.KeepHandlingAppointmentMutation
import com.elravia.telemed.apollo.UnfetchAppointmentMutation
import com.elravia.telemed.components.appointment_fetching.data.error.KeepFetchingAppointmentException
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.AppointmentFragmentMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

/**
 * The user type is read when each method is called, because the mapper is built then. A user-type
 * change after that call does not affect a stream that already exists.
 */
class AppointmentFetchingApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val userTypeProvider: UserTypeProvider
) : BaseApi(networkProvider), IAppointmentFetchingApi {

    override fun fetchUnenforcedAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return operationFactory.createMutation(
            FetchUnenforcedAppointmentMutation.builder()
                .apptId(appointmentId)
                .build()
        ).map {
            // If fetchAppointment is null, the assertion throws inside map, and RxJava delivers
            // that NullPointerException as the Single's error.
            it.fetchAppointment()!!.fragments().appointmentFragment()
        }.map(AppointmentFragmentMapper(userTypeProvider.userType))
    }

    /**
     * Takes no appointment id, so which appointment is returned depends entirely on the mutation's
     * response.
     */
    override fun fetchEnforcedAppointment(): Single<AppointmentApiModel> {
        return operationFactory.createMutation(
            FetchEnforcedAppointmentMutation.builder()
                .build()
        ).map {
            it.fetchAppointment()!!.fragments().appointmentFragment()
        }.map(AppointmentFragmentMapper(userTypeProvider.userType))
    }

    override fun unfetchAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return operationFactory.createMutation(
            UnfetchAppointmentMutation.builder()
                .apptId(appointmentId)
                .build()
        ).map {
            // This accessor is used without a null assertion, unlike the fetch mutations above.
            it.unfetchAppointment().fragments().appointmentFragment()
        }.map(AppointmentFragmentMapper(userTypeProvider.userType))
    }

    /**
     * Emits one appointment id for each timeout event the subscription pushes.
     */
    override fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String> {
        return operationFactory.createSubscription(
            AppointmentFetchTimeoutSubscription.builder()
                .apptId(appointmentId)
                .build()
        ).map {
            it.appointmentFetchTimeout().appointmentId()
        }
    }

    override fun keepFetchingAppointment(appointmentId: String): Completable {
        return operationFactory.createMutation(
            KeepHandlingAppointmentMutation.builder()
                .apptId(appointmentId)
                .build()
        ).map {
            it.keepHandlingAppointment().success()
        }.flatMapCompletable {
            if(it) {
                Completable.complete()
            } else {
                Completable.error(KeepFetchingAppointmentException())
            }
        }
    }

    override fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel> {
        // A read-only query, unlike the other single-appointment methods, which are mutations.
        return operationFactory.createQuery(
            FindAppointmentByIdQuery(appointmentId)
        ).map {
            it.appointment().fragments().appointmentFragment()
        }.map(AppointmentFragmentMapper(userTypeProvider.userType))
    }
}
