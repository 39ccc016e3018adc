/*
 * Holds the details needed to join a call. userName is a var that defaults to empty, so it can be
 * set after construction.
 */
package com.elravia.telemed.components.video.core

import com.elravia.telemed.components.conversations.domain.model.CallJoin

data class ConnectionData(
    val callType: Int,
    val callJoin: CallJoin,
    val phoneNumber: String?,
    val initiatorType: Int,
    val memberRole: String,
    var userName: String = ""
)
