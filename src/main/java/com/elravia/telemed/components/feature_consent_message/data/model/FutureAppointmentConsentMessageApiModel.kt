/*
 * Holds a consent message as the network layer delivers it: a locale plus the dialog and decline
 * texts.
 */
package com.elravia.telemed.components.feature_consent_message.data.model

import com.elravia.telemed.components.feature_consent_message.domain.model.CustomLocale

data class FutureAppointmentConsentMessageApiModel(
    val locale: CustomLocale, val consentDialogMessage: String, val declineMessage: String
)
