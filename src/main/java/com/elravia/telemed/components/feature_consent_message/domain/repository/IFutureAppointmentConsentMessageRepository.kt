/*
 * Domain-side contract that returns an appointment's consent message as a Single of the domain
 * model, not the API model.
 */
package com.elravia.telemed.components.feature_consent_message.domain.repository

import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage

import io.reactivex.Single

interface IFutureAppointmentConsentMessageRepository {
    fun getFutureAppointmentConsentMessage(appointmentId : String) : Single<FutureAppointmentConsentMessage>
}
