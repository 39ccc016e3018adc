package com.elravia.telemed.components.notifications.presentation.handlers

/**
 * Implement this interface to create feature notification handler.
 * Register your implementation in NotificationsModule under its event code.
 */
interface NotificationHandler {
    /**
     * The attributes are the parsed "attributes" JSON, including the "eventCode" entry itself.
     */
    fun handle(attributes: Map<String, String>)
}
