/*
 * Contract for a source that takes an appointment id and emits the raw API consent message model
 * once, as an RxJava Single.
 */
package com.elravia.telemed.components.feature_consent_message.data.source

import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel

import io.reactivex.Single

interface IFutureAppointmentConsentMessageDataStore {
    fun getFutureAppointmentConsentMessage(appointmentId: String): Single<FutureAppointmentConsentMessageApiModel>
}
