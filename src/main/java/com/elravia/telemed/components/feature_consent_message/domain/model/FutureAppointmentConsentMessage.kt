/*
 * Domain consent message: its locale, dialog text and decline message.
 */
package com.elravia.telemed.components.feature_consent_message.domain.model

data class FutureAppointmentConsentMessage(
    val locale : CustomLocale,
    val consentDialogMessage : String,
    val declineMessage : String
)
