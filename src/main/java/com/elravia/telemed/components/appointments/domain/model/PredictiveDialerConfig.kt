/*
 * Groups the predictive dialer settings into one immutable value: an on switch, per-channel
 * unanswered-call limits and timeouts, and a waiting-room target.
 */
package com.elravia.telemed.components.appointments.domain.model

data class PredictiveDialerConfig(
    val enabled : Boolean,
    val triggerMethod: String,
    val fetchMethod: String,
    @ProviderState
    val providerState: String,
    val maxUnansweredVideoCalls: Int,
    val unansweredVideoCallTimeOut: Int,
    val maxUnansweredPhoneCalls: Int,
    val unansweredPhoneCallTimeOut: Int,
    val waitingRoomMaxWaitTarget: Int,
    val switchVideoToPhone: Boolean
)
