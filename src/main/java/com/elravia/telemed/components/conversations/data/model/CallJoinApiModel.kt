/*
 * Bundles the values for joining a call, including the registration token, media gateway URL and
 * CallMode, into one immutable data class.
 */
package com.elravia.telemed.components.conversations.data.model

import com.elravia.telemed.components.video.core.CallMode

/**
 * Every property is non-null, so all seven values are needed to build one.
 */
data class CallJoinApiModel(val deviceId: String,
                            val instanceId: String,
                            val jwtRegister: String,
                            val userId: String,
                            val applicationId: String,
                            val mediaGatewayUrl: String,
                            val callMode: CallMode)
