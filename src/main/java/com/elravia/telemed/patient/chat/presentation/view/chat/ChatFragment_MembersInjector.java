/*
 * Fills the injectable fields of a ChatFragment that already exists. The constructor stores five
 * providers, and injectMembers pulls one value from each and writes it into the fragment through
 * the static inject methods, which assign the fragment's non-private fields directly. The fragment
 * must be constructed before injection. Any code in it that reads the view-model factories or
 * navigators must run after injectMembers has been called on it.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat;

import com.elravia.telemed.components.MainNavigator;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory;
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * There is one provider per injected fragment field, and none is resolved until injectMembers
   * runs. Constructing this injector therefore creates no factory or navigator.
   */
  private final Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppointmentEstimatedTimeViewModelFactory> appointmentEstimatedTimeViewModelFactoryProvider;

  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  private final Provider<DetailsNavigator> detailsNavigatorProvider;

  public ChatFragment_MembersInjector(
      Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppointmentEstimatedTimeViewModelFactory> appointmentEstimatedTimeViewModelFactoryProvider,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    this.appointmentCancelViewModelFactoryProvider = appointmentCancelViewModelFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appointmentEstimatedTimeViewModelFactoryProvider = appointmentEstimatedTimeViewModelFactoryProvider;
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
    this.detailsNavigatorProvider = detailsNavigatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. Arguments must follow the
   * constructor order: cancel factory, main navigator, estimated-time factory, chat factory,
   * details navigator.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppointmentEstimatedTimeViewModelFactory> appointmentEstimatedTimeViewModelFactoryProvider,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    return new ChatFragment_MembersInjector(
        appointmentCancelViewModelFactoryProvider, mainNavigatorProvider, appointmentEstimatedTimeViewModelFactoryProvider, chatViewModelFactoryProvider, detailsNavigatorProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Fields are assigned in the order the providers are declared, and each provider is queried
    // once per injected fragment. A new fragment instance may therefore receive new factory
    // objects if the providers are unscoped.
    injectAppointmentCancelViewModelFactory(instance, appointmentCancelViewModelFactoryProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectAppointmentEstimatedTimeViewModelFactory(instance, appointmentEstimatedTimeViewModelFactoryProvider.get());
    injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    injectDetailsNavigator(instance, detailsNavigatorProvider.get());
  }

  /**
   * Each static inject method overwrites the matching field on the given fragment without a null
   * check. These methods can also be called with already-resolved values, outside injectMembers.
   */
  public static void injectAppointmentCancelViewModelFactory(ChatFragment instance,
      AppointmentCancelViewModelFactory appointmentCancelViewModelFactory) {
    instance.appointmentCancelViewModelFactory = appointmentCancelViewModelFactory;
  }

  public static void injectMainNavigator(ChatFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectAppointmentEstimatedTimeViewModelFactory(ChatFragment instance,
      AppointmentEstimatedTimeViewModelFactory appointmentEstimatedTimeViewModelFactory) {
    instance.appointmentEstimatedTimeViewModelFactory = appointmentEstimatedTimeViewModelFactory;
  }

  public static void injectChatViewModelFactory(ChatFragment instance,
      ChatViewModelFactory chatViewModelFactory) {
    instance.chatViewModelFactory = chatViewModelFactory;
  }

  public static void injectDetailsNavigator(ChatFragment instance, DetailsNavigator detailsNavigator) {
    instance.detailsNavigator = detailsNavigator;
  }
}
