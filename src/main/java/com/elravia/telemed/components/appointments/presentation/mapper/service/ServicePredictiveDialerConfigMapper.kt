/*
 * Copies a service's predictive dialer settings between PredictiveDialerConfig and
 * PredictiveDialerConfigModel, ten values each way, by name. ServiceMapper uses it for the
 * predictiveDialerConfig part of a Service. No limits are checked, so counts and timeouts reach
 * the other side exactly as given.
 */
package com.elravia.telemed.components.appointments.presentation.mapper.service

import com.elravia.telemed.components.appointments.domain.model.PredictiveDialerConfig
import com.elravia.telemed.components.appointments.presentation.model.PredictiveDialerConfigModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServicePredictiveDialerConfigMapper @Inject constructor() :
        BaseMapper<PredictiveDialerConfig, PredictiveDialerConfigModel>() {
    /**
     * The video and phone settings are separate count-and-timeout pairs, copied with no link
     * between them. A maxUnansweredVideoCalls of 3 stays 3 whatever the phone values are.
     */
    override fun map(from: PredictiveDialerConfig) = PredictiveDialerConfigModel(
            enabled = from.enabled,
            triggerMethod = from.triggerMethod,
            fetchMethod = from.fetchMethod,
            providerState = from.providerState,
            maxUnansweredVideoCalls = from.maxUnansweredVideoCalls,
            unansweredVideoCallTimeOut = from.unansweredVideoCallTimeOut,
            maxUnansweredPhoneCalls = from.maxUnansweredPhoneCalls,
            unansweredPhoneCallTimeOut = from.unansweredPhoneCallTimeOut,
            waitingRoomMaxWaitTarget = from.waitingRoomMaxWaitTarget,
            switchVideoToPhone = from.switchVideoToPhone
    )

    /**
     * reverse walks the same ten fields as map; a field added to one method must be added to the
     * other.
     */
    override fun reverse(to: PredictiveDialerConfigModel) = PredictiveDialerConfig(
            enabled = to.enabled,
            triggerMethod = to.triggerMethod,
            fetchMethod = to.fetchMethod,
            providerState = to.providerState,
            maxUnansweredVideoCalls = to.maxUnansweredVideoCalls,
            unansweredVideoCallTimeOut = to.unansweredVideoCallTimeOut,
            maxUnansweredPhoneCalls = to.maxUnansweredPhoneCalls,
            unansweredPhoneCallTimeOut = to.unansweredPhoneCallTimeOut,
            waitingRoomMaxWaitTarget = to.waitingRoomMaxWaitTarget,
            switchVideoToPhone = to.switchVideoToPhone
    )
}
