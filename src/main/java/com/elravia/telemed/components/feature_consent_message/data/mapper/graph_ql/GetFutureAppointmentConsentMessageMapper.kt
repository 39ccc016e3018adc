/*
 * Turns the Apollo query's consent-message result into the API model. The locale is converted by
 * LocaleMapper, and the two texts are copied unchanged from the query's accessor methods.
 */
package com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql

import com.elravia.telemed.apollo.GetFutureAppointmentConsentMessageQuery
import com.elravia.telemed.components.feature_consent_message.data.model.FutureAppointmentConsentMessageApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class GetFutureAppointmentConsentMessageMapper @Inject constructor(
    private val localeMapper: LocaleMapper
) : BaseMapper<GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage, FutureAppointmentConsentMessageApiModel>() {

    /**
     * If LocaleMapper throws, for example on an unrecognised locale, the exception leaves map.
     * Inside the Rx map that calls it, the exception becomes an error of the Single.
     */
    override fun map(from: GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage): FutureAppointmentConsentMessageApiModel {
        return FutureAppointmentConsentMessageApiModel(
            locale = localeMapper.map(from.locale()),
            consentDialogMessage = from.consentDialogMessage(),
            declineMessage = from.declineMessage()
        )
    }

    override fun reverse(to: FutureAppointmentConsentMessageApiModel): GetFutureAppointmentConsentMessageQuery.GetFutureAppointmentConsentMessage {
        TODO("Not yet implemented")
    }
}
