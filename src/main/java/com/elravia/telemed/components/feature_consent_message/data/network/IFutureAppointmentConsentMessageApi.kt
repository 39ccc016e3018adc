/*
 * Declares the network contract for fetching one appointment's consent message as a single-value
 * Rx stream of the API model.
 */
package com.elravia.telemed.components.feature_consent_message.data.network

import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel

import io.reactivex.Single

interface IFutureAppointmentConsentMessageApi {

    fun getFutureAppointmentConsentMessage(appointmentId: String): Single<FutureAppointmentConsentMessageApiModel>
}
