/*
 * Remote implementation of the consent message data store. Each request goes straight to the API
 * injected under the @Api qualifier, with no caching or mapping in this class.
 */
package com.elravia.telemed.components.feature_consent_message.data.source

import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel
import com.elravia.telemed.components.feature_consent_message.data.network.IFutureAppointmentConsentMessageApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class RemoteFutureAppointmentConsentMessageDataStore @Inject constructor(@Api private val api: IFutureAppointmentConsentMessageApi) :
    IFutureAppointmentConsentMessageDataStore {

    /**
     * The API's Single is returned unchanged, so its value and its errors reach the caller exactly
     * as the API emits them.
     */
    override fun getFutureAppointmentConsentMessage(appointmentId: String): Single<FutureAppointmentConsentMessageApiModel> {
        return api.getFutureAppointmentConsentMessage(appointmentId)
    }
}
