/*
 * Copies the ten predictive-dialer settings between the API model and the domain model in both
 * directions. No value is converted, defaulted or validated. map and reverse list the fields in
 * the same order, so a round trip keeps every value.
 */
package com.elravia.telemed.components.appointments.data.mapper.service

import com.elravia.telemed.components.appointments.data.model.PredictiveDialerConfigApiModel
import com.elravia.telemed.components.appointments.domain.model.PredictiveDialerConfig
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class PredictiveDialerConfigApiModelMapper @Inject constructor() :
    BaseMapper<PredictiveDialerConfigApiModel, PredictiveDialerConfig>() {
    /**
     * Video and phone limits and timeouts alternate in pairs. Arguments are positional, so keeping
     * this exact order is what keeps each maximum next to its own timeout.
     */
    override fun map(from: PredictiveDialerConfigApiModel): PredictiveDialerConfig {
        return PredictiveDialerConfig(
            from.enabled,
            from.triggerMethod,
            from.fetchMethod,
            from.providerState,
            from.maxUnansweredVideoCalls,
            from.unansweredVideoCallTimeOut,
            from.maxUnansweredPhoneCalls,
            from.unansweredPhoneCallTimeOut,
            from.waitingRoomMaxWaitTarget,
            from.switchVideoToPhone
        )
    }

    override fun reverse(to: PredictiveDialerConfig): PredictiveDialerConfigApiModel {
        return PredictiveDialerConfigApiModel(
            to.enabled,
            to.triggerMethod,
            to.fetchMethod,
            to.providerState,
            to.maxUnansweredVideoCalls,
            to.unansweredVideoCallTimeOut,
            to.maxUnansweredPhoneCalls,
            to.unansweredPhoneCallTimeOut,
            to.waitingRoomMaxWaitTarget,
            to.switchVideoToPhone
        )
    }
}
