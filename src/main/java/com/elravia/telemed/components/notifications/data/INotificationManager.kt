/*
 * Declares one stream through which notification messages reach subscribers.
 */
package com.elravia.telemed.components.notifications.data

import io.reactivex.Flowable

interface INotificationManager {
    val updates: Flowable<NotificationMessage>
}
