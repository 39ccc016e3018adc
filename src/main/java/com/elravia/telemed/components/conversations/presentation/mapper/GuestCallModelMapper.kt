/*
 * Translates the CallJoin data needed to join a call into the GuestCallModel used by the guest
 * call screens, and back. All seven fields are copied directly; only the token field changes name.
 */
package com.elravia.telemed.components.conversations.presentation.mapper

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.presentation.model.GuestCallModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class GuestCallModelMapper @Inject constructor() : BaseMapper<CallJoin, GuestCallModel>() {
    /**
     * jwtRegister becomes jwt here and is renamed back in reverse, so a rename on either side must
     * be made in both methods.
     */
    override fun map(from: CallJoin): GuestCallModel {
        return GuestCallModel(
            deviceId = from.deviceId,
            instanceId = from.instanceId,
            jwt = from.jwtRegister,
            userId = from.userId,
            applicationId = from.applicationId,
            mediaGatewayUrl = from.mediaGatewayUrl,
            callMode = from.callMode
        )
    }

    override fun reverse(to: GuestCallModel): CallJoin {
        return CallJoin(
            deviceId = to.deviceId,
            instanceId = to.instanceId,
            jwtRegister = to.jwt,
            userId = to.userId,
            applicationId = to.applicationId,
            mediaGatewayUrl = to.mediaGatewayUrl,
            callMode = to.callMode
        )
    }

}
