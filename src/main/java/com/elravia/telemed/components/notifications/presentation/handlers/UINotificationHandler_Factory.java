/*
 * Produces UINotificationHandler objects wired to a UiNotificationManager from the appointment
 * push component. get() fetches the manager from its provider and hands it to newInstance(), which
 * calls the constructor, so each get() returns a distinct handler.
 */
package com.elravia.telemed.components.notifications.presentation.handlers;

import com.elravia.telemed.components.appointment_push.presentation.notification.UiNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UINotificationHandler_Factory implements Factory<UINotificationHandler> {
  private final Provider<UiNotificationManager> uiNotificationManagerProvider;

  public UINotificationHandler_Factory(
      Provider<UiNotificationManager> uiNotificationManagerProvider) {
    this.uiNotificationManagerProvider = uiNotificationManagerProvider;
  }

  @Override
  public UINotificationHandler get() {
    return newInstance(uiNotificationManagerProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, because each factory wraps the
   * caller's own provider.
   */
  public static UINotificationHandler_Factory create(
      Provider<UiNotificationManager> uiNotificationManagerProvider) {
    return new UINotificationHandler_Factory(uiNotificationManagerProvider);
  }

  public static UINotificationHandler newInstance(UiNotificationManager uiNotificationManager) {
    return new UINotificationHandler(uiNotificationManager);
  }
}
