/*
 * Builds ConversationRunningLongHandler objects from a stored PushNotificationManager provider.
 * The provider is queried on every get(), so each call yields a new handler. Whether the manager
 * itself is shared depends on how that provider is scoped.
 */
package com.elravia.telemed.components.notifications.presentation.handlers;

import com.elravia.telemed.components.notifications.data.PushNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRunningLongHandler_Factory implements Factory<ConversationRunningLongHandler> {
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public ConversationRunningLongHandler_Factory(
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  @Override
  public ConversationRunningLongHandler get() {
    return newInstance(pushNotificationManagerProvider.get());
  }

  public static ConversationRunningLongHandler_Factory create(
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new ConversationRunningLongHandler_Factory(pushNotificationManagerProvider);
  }

  /**
   * Static entry point that skips the provider, so callers can pass a manager they already hold.
   */
  public static ConversationRunningLongHandler newInstance(
      PushNotificationManager pushNotificationManager) {
    return new ConversationRunningLongHandler(pushNotificationManager);
  }
}
