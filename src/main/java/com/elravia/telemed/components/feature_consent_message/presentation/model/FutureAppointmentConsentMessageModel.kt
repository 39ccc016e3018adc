/*
 * An immutable presentation copy of a consent message, holding its locale plus the consent dialog
 * and decline texts.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.model

import com.elravia.telemed.components.feature_consent_message.domain.model.CustomLocale

data class FutureAppointmentConsentMessageModel(
    val locale: CustomLocale,
    val consentDialogMessage: String,
    val declineMessage: String
)
