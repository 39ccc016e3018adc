/*
 * Creates JwtUpdateNotificationHandler objects. Each get() pulls a JwtUpdateHandler from the
 * stored provider and passes it through newInstance() to the handler's constructor, so every call
 * returns a new handler. create() only wraps a provider in a new factory.
 */
package com.elravia.telemed.components.notifications.presentation.handlers;

import com.elravia.telemed.core.network.JwtUpdateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JwtUpdateNotificationHandler_Factory implements Factory<JwtUpdateNotificationHandler> {
  private final Provider<JwtUpdateHandler> jwtUpdateHandlerProvider;

  public JwtUpdateNotificationHandler_Factory(
      Provider<JwtUpdateHandler> jwtUpdateHandlerProvider) {
    this.jwtUpdateHandlerProvider = jwtUpdateHandlerProvider;
  }

  @Override
  public JwtUpdateNotificationHandler get() {
    // The provider is read here rather than in the constructor, so the dependency is resolved only
    // when a handler is requested.
    return newInstance(jwtUpdateHandlerProvider.get());
  }

  public static JwtUpdateNotificationHandler_Factory create(
      Provider<JwtUpdateHandler> jwtUpdateHandlerProvider) {
    return new JwtUpdateNotificationHandler_Factory(jwtUpdateHandlerProvider);
  }

  public static JwtUpdateNotificationHandler newInstance(JwtUpdateHandler jwtUpdateHandler) {
    return new JwtUpdateNotificationHandler(jwtUpdateHandler);
  }
}
