/*
 * Copies the predictive dialer settings between the cached embedded form and the API model, field
 * for field and with no conversion. All ten values pass through unchanged, including the
 * unanswered-call limits and timeouts for video and phone.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.service

import com.elravia.telemed.components.appointments.data.cache.entity.PredictiveDialerConfigEmbedded
import com.elravia.telemed.components.appointments.data.model.PredictiveDialerConfigApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class PredictiveDialerConfigEmbeddedMapper @Inject constructor() :
    BaseMapper<PredictiveDialerConfigEmbedded, PredictiveDialerConfigApiModel>() {
    override fun map(from: PredictiveDialerConfigEmbedded): PredictiveDialerConfigApiModel {
        with(from) {
            // Named arguments bind each value to its parameter by name, so look-alike pairs such
            // as the video and phone timeouts cannot be crossed if the constructor's parameters
            // are reordered.
            return PredictiveDialerConfigApiModel(
                enabled = enabled,
                triggerMethod = triggerMethod,
                fetchMethod = fetchMethod,
                providerState = providerState,
                maxUnansweredVideoCalls = maxUnansweredVideoCalls,
                unansweredVideoCallTimeOut = unansweredVideoCallTimeOut,
                maxUnansweredPhoneCalls = maxUnansweredPhoneCalls,
                unansweredPhoneCallTimeOut = unansweredPhoneCallTimeOut,
                waitingRoomMaxWaitTarget = waitingRoomMaxWaitTarget,
                switchVideoToPhone = switchVideoToPhone
            )
        }
    }

    override fun reverse(to: PredictiveDialerConfigApiModel): PredictiveDialerConfigEmbedded {
        with(to) {
            // Mirror of map, so a field present in map but missing here would not carry into the
            // cached copy when an API model is written back.
            return PredictiveDialerConfigEmbedded(
                enabled = enabled,
                triggerMethod = triggerMethod,
                fetchMethod = fetchMethod,
                providerState = providerState,
                maxUnansweredVideoCalls = maxUnansweredVideoCalls,
                unansweredVideoCallTimeOut = unansweredVideoCallTimeOut,
                maxUnansweredPhoneCalls = maxUnansweredPhoneCalls,
                unansweredPhoneCallTimeOut = unansweredPhoneCallTimeOut,
                waitingRoomMaxWaitTarget = waitingRoomMaxWaitTarget,
                switchVideoToPhone = switchVideoToPhone
            )
        }
    }
}
