/*
 * Type under which the notifications graph is returned; declares no members.
 */
package com.elravia.telemed.components.notifications.presentation.di.component

interface NotificationsComponentApi {
}
