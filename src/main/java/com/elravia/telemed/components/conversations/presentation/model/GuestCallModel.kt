/*
 * Holds the device, instance, JWT, user, application and media gateway details, plus the call
 * mode, for a guest call.
 */
package com.elravia.telemed.components.conversations.presentation.model

import com.elravia.telemed.components.video.core.CallMode

data class GuestCallModel(
        val deviceId : String,
        val instanceId : String,
        val jwt : String,
        val userId : String,
        val applicationId : String,
        val mediaGatewayUrl : String,
        val callMode : CallMode
)
