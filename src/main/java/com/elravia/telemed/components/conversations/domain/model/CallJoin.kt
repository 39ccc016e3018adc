/*
 * Immutable set of device, instance, user and application ids with a registration token, a media
 * gateway URL and a CallMode.
 */
package com.elravia.telemed.components.conversations.domain.model

import com.elravia.telemed.components.video.core.CallMode

data class CallJoin(
    val deviceId: String,
    val instanceId: String,
    val jwtRegister: String,
    val userId: String,
    val applicationId: String,
    val mediaGatewayUrl: String,
    val callMode: CallMode
)
