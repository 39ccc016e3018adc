/*
 * Handles the refresh-JWT push by calling notifyJwtInvalid on JwtUpdateHandler; the attributes are
 * ignored.
 */
package com.elravia.telemed.components.notifications.presentation.handlers

import com.elravia.telemed.core.network.JwtUpdateHandler
import javax.inject.Inject

internal class JwtUpdateNotificationHandler @Inject constructor(
    private val jwtUpdateHandler: JwtUpdateHandler
) : NotificationHandler {
    override fun handle(attributes: Map<String, String>) {
        jwtUpdateHandler.notifyJwtInvalid()
    }
}
