/*
 * Dagger members injector for AppointmentGalleryFragment. It holds providers for the chat
 * view-model factory and a DetailsNavigator, and on injectMembers it takes one value from each and
 * writes it into the matching fragment field, factory first. create is a static equivalent of the
 * constructor. The static inject methods each assign a single field and need those fields to be
 * visible within this package.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery;

import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentGalleryFragment_MembersInjector implements MembersInjector<AppointmentGalleryFragment> {
  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  private final Provider<DetailsNavigator> detailsNavigatorProvider;

  public AppointmentGalleryFragment_MembersInjector(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
    this.detailsNavigatorProvider = detailsNavigatorProvider;
  }

  public static MembersInjector<AppointmentGalleryFragment> create(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    return new AppointmentGalleryFragment_MembersInjector(chatViewModelFactoryProvider, detailsNavigatorProvider);
  }

  @Override
  public void injectMembers(AppointmentGalleryFragment instance) {
    injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    // Runs after the factory is set, so if the factory provider throws, the navigator stays unset.
    injectDetailsNavigator(instance, detailsNavigatorProvider.get());
  }

  public static void injectChatViewModelFactory(AppointmentGalleryFragment instance,
      ChatViewModelFactory chatViewModelFactory) {
    instance.chatViewModelFactory = chatViewModelFactory;
  }

  public static void injectDetailsNavigator(AppointmentGalleryFragment instance,
      DetailsNavigator detailsNavigator) {
    // Overwrites any navigator already set on the fragment.
    instance.detailsNavigator = detailsNavigator;
  }
}
