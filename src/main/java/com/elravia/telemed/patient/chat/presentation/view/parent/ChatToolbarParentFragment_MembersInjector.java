/*
 * Supplies a ChatToolbarParentFragment with its AppointmentCancelViewModelFactory by writing it
 * straight into a field, following Dagger's MembersInjector contract. The Provider stays
 * unresolved until injectMembers runs, which then delegates to the static setter.
 */
package com.elravia.telemed.patient.chat.presentation.view.parent;

import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatToolbarParentFragment_MembersInjector implements MembersInjector<ChatToolbarParentFragment> {
  private final Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider;

  public ChatToolbarParentFragment_MembersInjector(
      Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider) {
    this.appointmentCancelViewModelFactoryProvider = appointmentCancelViewModelFactoryProvider;
  }

  public static MembersInjector<ChatToolbarParentFragment> create(
      Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider) {
    return new ChatToolbarParentFragment_MembersInjector(appointmentCancelViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChatToolbarParentFragment instance) {
    // Each injection calls Provider.get anew, and the value is stored without any null check.
    injectAppointmentCancelViewModelFactory(instance, appointmentCancelViewModelFactoryProvider.get());
  }

  public static void injectAppointmentCancelViewModelFactory(ChatToolbarParentFragment instance,
      AppointmentCancelViewModelFactory appointmentCancelViewModelFactory) {
    // A direct field write needs the field to be visible from this package, so it cannot be
    // private.
    instance.appointmentCancelViewModelFactory = appointmentCancelViewModelFactory;
  }
}
