/*
 * Lists the String values allowed for PredictiveDialerConfig.providerState, enforced only by lint
 * since retention is SOURCE.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ProviderState.ON_CONVERSATION,
    ProviderState.ON_APPOINTMENT
)
annotation class ProviderState {
    companion object {
        const val ON_CONVERSATION = "ON_CONVERSATION"
        const val ON_APPOINTMENT = "ON_APPOINTMENT"
    }
}
