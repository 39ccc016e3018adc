/*
 * Converts a consent message between the API model and the domain model, in both directions. It
 * copies the locale and the two message texts field by field, without changing them.
 */
package com.elravia.telemed.components.feature_consent_message.data.mapper

import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel
import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FutureAppointmentConsentMessageApiModelMapper @Inject constructor() :
    BaseMapper<FutureAppointmentConsentMessageApiModel, FutureAppointmentConsentMessage>() {

    override fun map(from: FutureAppointmentConsentMessageApiModel): FutureAppointmentConsentMessage {
        // The constructor arguments are positional, so their order must stay locale, consent
        // dialog text, then decline text.
        return FutureAppointmentConsentMessage(
            from.locale, from.consentDialogMessage, from.declineMessage
        )
    }

    override fun reverse(to: FutureAppointmentConsentMessage): FutureAppointmentConsentMessageApiModel {
        return FutureAppointmentConsentMessageApiModel(
            to.locale, to.consentDialogMessage, to.declineMessage
        )
    }
}
