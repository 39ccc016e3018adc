/*
 * Converts between the domain consent message and its presentation model by copying locale,
 * consentDialogMessage and declineMessage unchanged in both directions. Calling map and then
 * reverse therefore gives back an object with the same three values. The mapper is
 * constructor-injected and has no dependencies.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.mapper

import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage
import com.elravia.telemed.components.feature_consent_message.presentation.model.FutureAppointmentConsentMessageModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FutureAppointmentConsentMessageMapper @Inject constructor() : BaseMapper<FutureAppointmentConsentMessage, FutureAppointmentConsentMessageModel>() {

    override fun map(from: FutureAppointmentConsentMessage): FutureAppointmentConsentMessageModel {
        return FutureAppointmentConsentMessageModel(
            locale = from.locale,
            consentDialogMessage = from.consentDialogMessage,
            declineMessage = from.declineMessage
        )
    }

    override fun reverse(to: FutureAppointmentConsentMessageModel): FutureAppointmentConsentMessage {
        // The arguments are positional, so they must stay in the domain constructor's order:
        // locale, consent dialog message, decline message.
        return FutureAppointmentConsentMessage(
            to.locale,
            to.consentDialogMessage,
            to.declineMessage
        )
    }


}
