/*
 * Converts the call-join API model to the domain CallJoin by copying its seven fields unchanged;
 * the mapping works in one direction only.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.components.conversations.data.model.CallJoinApiModel
import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ApiCallJoinParamsMapper @Inject constructor() : BaseMapper<CallJoinApiModel, CallJoin>() {
    override fun map(from: CallJoinApiModel): CallJoin {
        return CallJoin(
            deviceId = from.deviceId,
            instanceId = from.instanceId,
            jwtRegister = from.jwtRegister,
            userId = from.userId,
            applicationId = from.applicationId,
            mediaGatewayUrl = from.mediaGatewayUrl,
            callMode = from.callMode
        )
    }

    /**
     * Reverse has no implementation and always throws IllegalStateException, so callers may use
     * only map.
     */
    override fun reverse(to: CallJoin): CallJoinApiModel {
        throw IllegalStateException("Unsupported operation")
    }
}
