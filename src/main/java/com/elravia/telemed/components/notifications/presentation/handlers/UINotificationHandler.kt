/*
 * Shows a system notification built by UiNotificationManager. It passes the full attribute map and
 * LoginActivity's class to the template, then builds and shows the result.
 */
package com.elravia.telemed.components.notifications.presentation.handlers

import com.elravia.telemed.components.appointment_push.presentation.notification.UiNotificationManager
import com.elravia.telemed.components.login.presentation.LoginActivity
import javax.inject.Inject

internal class UINotificationHandler @Inject constructor(
    private val uiNotificationManager: UiNotificationManager

) : NotificationHandler {
    override fun handle(attributes: Map<String, String>) {
        val notification =
            uiNotificationManager.notificationTemplate(attributes, LoginActivity::class.java)
                .build()
        uiNotificationManager.showNotification(notification)
    }
}
