/*
 * Sets the sessionManager field of a WebSocketQueuesSizesUpdateManager that already exists, taking
 * the value from an IJwtSessionManager provider.
 */
package com.elravia.telemed.components.appointment_queues.presentation.manager;

import com.elravia.telemed.core.IJwtSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebSocketQueuesSizesUpdateManager_MembersInjector implements MembersInjector<WebSocketQueuesSizesUpdateManager> {
  private final Provider<IJwtSessionManager> sessionManagerProvider;

  public WebSocketQueuesSizesUpdateManager_MembersInjector(
      Provider<IJwtSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<WebSocketQueuesSizesUpdateManager> create(
      Provider<IJwtSessionManager> sessionManagerProvider) {
    return new WebSocketQueuesSizesUpdateManager_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(WebSocketQueuesSizesUpdateManager instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static, so the factory can call it with a value it already holds. It writes the field
   * directly, so the field must be visible within this package, and a second call replaces the
   * earlier value.
   */
  public static void injectSessionManager(WebSocketQueuesSizesUpdateManager instance,
      IJwtSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
