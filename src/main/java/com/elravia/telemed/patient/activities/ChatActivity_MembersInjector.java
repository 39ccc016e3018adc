/*
 * Assigns ChatActivity's injected fields from three providers. A caller either uses create to
 * build the injector and calls injectMembers, or calls the static inject methods to set one field
 * with a value it already holds. Each injectMembers call asks every provider for a value. Whether
 * that value is fresh or shared depends on how the provider is bound.
 */
package com.elravia.telemed.patient.activities;

import com.elravia.telemed.components.user_update.presentation.manager.UserAvailabilityUpdateManager;
import com.elravia.telemed.components.user_update.presentation.manager.UserUpdateManager;
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight to ChatActivity fields, so those fields must be visible from this package and
 * not final.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Supplies the view model factory stored in ChatActivity.abstractFactory.
   */
  private final Provider<InjectingViewModelFactory> abstractFactoryProvider;

  private final Provider<UserAvailabilityUpdateManager> userAvailabilityUpdateManagerProvider;

  private final Provider<UserUpdateManager> userUpdateManagerProvider;

  public ChatActivity_MembersInjector(Provider<InjectingViewModelFactory> abstractFactoryProvider,
      Provider<UserAvailabilityUpdateManager> userAvailabilityUpdateManagerProvider,
      Provider<UserUpdateManager> userUpdateManagerProvider) {
    this.abstractFactoryProvider = abstractFactoryProvider;
    this.userAvailabilityUpdateManagerProvider = userAvailabilityUpdateManagerProvider;
    this.userUpdateManagerProvider = userUpdateManagerProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<InjectingViewModelFactory> abstractFactoryProvider,
      Provider<UserAvailabilityUpdateManager> userAvailabilityUpdateManagerProvider,
      Provider<UserUpdateManager> userUpdateManagerProvider) {
    // Builds a new injector on each call; the providers are kept as given and are not called here.
    return new ChatActivity_MembersInjector(abstractFactoryProvider, userAvailabilityUpdateManagerProvider, userUpdateManagerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Values are fetched and assigned in declaration order. A provider that throws leaves the
    // fields after it unset.
    injectAbstractFactory(instance, abstractFactoryProvider.get());
    injectUserAvailabilityUpdateManager(instance, userAvailabilityUpdateManagerProvider.get());
    injectUserUpdateManager(instance, userUpdateManagerProvider.get());
  }

  public static void injectAbstractFactory(ChatActivity instance,
      InjectingViewModelFactory abstractFactory) {
    // Static so a single field can be assigned without creating the injector.
    instance.abstractFactory = abstractFactory;
  }

  public static void injectUserAvailabilityUpdateManager(ChatActivity instance,
      UserAvailabilityUpdateManager userAvailabilityUpdateManager) {
    instance.userAvailabilityUpdateManager = userAvailabilityUpdateManager;
  }

  public static void injectUserUpdateManager(ChatActivity instance,
      UserUpdateManager userUpdateManager) {
    // Replaces any value already in the field; calling inject twice keeps the last one.
    instance.userUpdateManager = userUpdateManager;
  }
}
