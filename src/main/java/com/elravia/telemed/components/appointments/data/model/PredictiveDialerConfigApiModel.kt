/*
 * Holds predictive dialer settings: an on/off flag, string-coded trigger, fetch method and
 * provider state, and unanswered-call limits and timeouts for video and phone.
 */
package com.elravia.telemed.components.appointments.data.model

data class PredictiveDialerConfigApiModel(
    val enabled: Boolean,
    val triggerMethod: String,
    val fetchMethod: String,
    val providerState: String,
    val maxUnansweredVideoCalls: Int,
    val unansweredVideoCallTimeOut: Int,
    val maxUnansweredPhoneCalls: Int,
    val unansweredPhoneCallTimeOut: Int,
    val waitingRoomMaxWaitTarget: Int,
    val switchVideoToPhone: Boolean
)
