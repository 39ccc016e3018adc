/*
 * Sends the two provider-assignment mutations for an appointment through Apollo. One adds the
 * given user as the appointment's provider and the other removes the provider. Each method builds
 * the generated mutation and has the operation factory create it. It then discards the response
 * with ignoreElement, leaving only completion or error, and passes the result through the base
 * class's sendRequest.
 */
package com.elravia.telemed.components.appointment_details.data.network

import com.elravia.telemed.apollo.AddAppointmentProviderMutation
import com.elravia.telemed.apollo.RemoveAppointmentProviderMutation
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Completable

import javax.inject.Inject

class AppointmentDetailsApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory
) :
    BaseApi(networkProvider), IAppointmentDetailsApi {

    override fun assignToMe(appointmentId: String, userId: String): Completable {
        val mutation = AddAppointmentProviderMutation
            .builder()
            .appointmentId(appointmentId)
            .userId(userId)
            .build()
        val completable = operationFactory.createMutation(mutation).ignoreElement()
        return sendRequest(completable)
    }

    override fun assignToGroup(appointmentId: String): Completable {
        // Only the appointment id goes into this mutation, so no user or group id is sent.
        val mutation = RemoveAppointmentProviderMutation
            .builder()
            .appointmentId(appointmentId)
            .build()
        val completable = operationFactory.createMutation(mutation).ignoreElement()
        return sendRequest(completable)
    }
}
