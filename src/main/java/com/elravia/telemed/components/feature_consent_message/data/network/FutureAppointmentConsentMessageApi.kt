/*
 * Builds the GraphQL query for one appointment's consent message and runs it through the Apollo
 * operation factory. The response's consent-message field is converted to the API model by the
 * GraphQL mapper. The resulting stream is passed through BaseApi's sendRequest before it is
 * returned.
 */
package com.elravia.telemed.components.feature_consent_message.data.network

import com.elravia.telemed.apollo.GetFutureAppointmentConsentMessageQuery
import com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql.GetFutureAppointmentConsentMessageMapper
import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class FutureAppointmentConsentMessageApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val futureAppointmentConsentMessageMapper: GetFutureAppointmentConsentMessageMapper
) : BaseApi(networkProvider), IFutureAppointmentConsentMessageApi {

    override fun getFutureAppointmentConsentMessage(appointmentId: String):
            Single<FutureAppointmentConsentMessageApiModel> {
        // The appointment id is the only argument given to the query.
        val query = GetFutureAppointmentConsentMessageQuery(appointmentId)

        return sendRequest(
            operationFactory.createQuery(query).map {
                // Only the futureAppointmentConsentMessage field of the response is read. An
                // exception thrown by the mapper here becomes an error of the returned Single.
                futureAppointmentConsentMessageMapper.map(it.futureAppointmentConsentMessage)
            }
        )
    }
}
