/*
 * Fills three fields of an AppointmentsHostFragment after the fragment is built: the two view
 * model factories and the tabs navigator. injectMembers pulls one value from each provider and
 * hands it to the matching static setter, which assigns the field directly. The setters can also
 * be called one at a time with values already at hand. Nothing passes through a constructor, so
 * these fields stay unset until injection runs, and fragment code that reads them must run after
 * it.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view;

import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory;
import com.elravia.telemed.components.appointments.presentation.view.AppointmentsTabsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentsHostFragment_MembersInjector implements MembersInjector<AppointmentsHostFragment> {
  private final Provider<AppointmentQueuesViewModelFactory> appointmentQueuesViewModelFactoryProvider;

  private final Provider<AppointmentsHostScreenViewModelFactory> appointmentsHostScreenViewModelFactoryProvider;

  private final Provider<AppointmentsTabsNavigator> tabsNavigatorProvider;

  public AppointmentsHostFragment_MembersInjector(
      Provider<AppointmentQueuesViewModelFactory> appointmentQueuesViewModelFactoryProvider,
      Provider<AppointmentsHostScreenViewModelFactory> appointmentsHostScreenViewModelFactoryProvider,
      Provider<AppointmentsTabsNavigator> tabsNavigatorProvider) {
    this.appointmentQueuesViewModelFactoryProvider = appointmentQueuesViewModelFactoryProvider;
    this.appointmentsHostScreenViewModelFactoryProvider = appointmentsHostScreenViewModelFactoryProvider;
    this.tabsNavigatorProvider = tabsNavigatorProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The three providers are stored here but not
   * called until injectMembers runs.
   */
  public static MembersInjector<AppointmentsHostFragment> create(
      Provider<AppointmentQueuesViewModelFactory> appointmentQueuesViewModelFactoryProvider,
      Provider<AppointmentsHostScreenViewModelFactory> appointmentsHostScreenViewModelFactoryProvider,
      Provider<AppointmentsTabsNavigator> tabsNavigatorProvider) {
    return new AppointmentsHostFragment_MembersInjector(appointmentQueuesViewModelFactoryProvider, appointmentsHostScreenViewModelFactoryProvider, tabsNavigatorProvider);
  }

  /**
   * The fields are set in declaration order: queue factory, host screen factory, then navigator.
   * Every call asks each provider again, so injecting the same fragment twice overwrites all three
   * fields.
   */
  @Override
  public void injectMembers(AppointmentsHostFragment instance) {
    injectAppointmentQueuesViewModelFactory(instance, appointmentQueuesViewModelFactoryProvider.get());
    injectAppointmentsHostScreenViewModelFactory(instance, appointmentsHostScreenViewModelFactoryProvider.get());
    injectTabsNavigator(instance, tabsNavigatorProvider.get());
  }

  public static void injectAppointmentQueuesViewModelFactory(
      AppointmentsHostFragment instance,
      AppointmentQueuesViewModelFactory appointmentQueuesViewModelFactory) {
    instance.appointmentQueuesViewModelFactory = appointmentQueuesViewModelFactory;
  }

  public static void injectAppointmentsHostScreenViewModelFactory(
      AppointmentsHostFragment instance,
      AppointmentsHostScreenViewModelFactory appointmentsHostScreenViewModelFactory) {
    instance.appointmentsHostScreenViewModelFactory = appointmentsHostScreenViewModelFactory;
  }

  public static void injectTabsNavigator(AppointmentsHostFragment instance,
      AppointmentsTabsNavigator tabsNavigator) {
    instance.tabsNavigator = tabsNavigator;
  }
}
