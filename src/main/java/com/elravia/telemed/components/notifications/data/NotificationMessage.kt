/*
 * Defines an empty marker type for messages carried on notification streams.
 */
package com.elravia.telemed.components.notifications.data

interface NotificationMessage
