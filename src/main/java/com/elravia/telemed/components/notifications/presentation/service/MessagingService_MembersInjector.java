/*
 * Fills the gson and handlers fields of a MessagingService that already exists, instead of
 * creating the service. injectMembers() reads both providers at call time and assigns the results
 * in order: gson first, then the handler map keyed by Integer. The static inject methods let a
 * caller set either field on its own.
 */
package com.elravia.telemed.components.notifications.presentation.service;

import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Map<Integer, NotificationHandler>> handlersProvider;

  public MessagingService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Map<Integer, NotificationHandler>> handlersProvider) {
    this.gsonProvider = gsonProvider;
    this.handlersProvider = handlersProvider;
  }

  public static MembersInjector<MessagingService> create(Provider<Gson> gsonProvider,
      Provider<Map<Integer, NotificationHandler>> handlersProvider) {
    return new MessagingService_MembersInjector(gsonProvider, handlersProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectGson(instance, gsonProvider.get());
    injectHandlers(instance, handlersProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this class in the same package; making
   * it private would break compilation.
   */
  public static void injectGson(MessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHandlers(MessagingService instance,
      Map<Integer, NotificationHandler> handlers) {
    instance.handlers = handlers;
  }
}
