/*
 * Kinds of notification reported to the listener, with NO_NOTIFICATION meaning none is live.
 */
package com.elravia.telemed.components.video.ui;

public enum VideoNotificationType {
    NO_NOTIFICATION, SMALL_NOTIFICATION, BIG_NOTIFICATION
}
