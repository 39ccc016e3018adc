/*
 * Receives Firebase pushes, parses their JSON attributes into a string map and dispatches by event
 * code to the handler map injected from NotificationsComponent. New push tokens are handed to
 * PushTokenUpdateWorker.
 */
package com.elravia.telemed.components.notifications.presentation.service

import com.elravia.telemed.components.OLD_CORE.PushTokenUpdateWorker
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.notifications.presentation.di.component.NotificationsComponent
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationConstants
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler
import com.elravia.telemed.core.utils.FemiLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class MessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var handlers: Map<Int, @JvmSuppressWildcards NotificationHandler>

    @Inject
    lateinit var gson: Gson

    private val logger = FemiLogger.getLogger(MessagingService::class.java)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.debug(remoteMessage.data.toString())
        FeatureProxyInjector.initNotificationsComponent()
        // Setup and injection run on every message and must come before any use of the lateinit
        // gson or handlers.
        NotificationsComponent.get().inject(this)

        val rawAttributes = remoteMessage.data["attributes"]
        // A missing or malformed "attributes" entry leaves no attributes, so it takes the error branch too.
        val parser = try {
            gson.fromJson<Map<String, String>?>(rawAttributes,
                object : TypeToken<Map<String, String>>() {}.type)
        } catch (e: JsonParseException) {
            null
        } ?: emptyMap()

        // For example attributes {"eventCode":"10100"} give code 10100 and reach
        // JwtUpdateNotificationHandler. A non-numeric value gives null and the error log.
        val code = parser[NotificationConstants.EVENT_CODE_KEY]?.toIntOrNull()

        if (code != null) {
            logger.debug("Message received. Code = $code")
            // A numeric code with no bound handler is dropped with only the debug log above.
            handlers[code]?.handle(parser)
        } else {
            logger.error("Unsupported push format")
        }
    }

    override fun onNewToken(token: String) {
        logger.debug("Refreshed token: $token")
        PushTokenUpdateWorker.scheduleUpdate(token)
    }
}
