/*
 * Fills the fields of an AppointmentTabsFragment for Dagger from two providers. Each injectMembers
 * call asks each provider once, sets the inherited view-model factory field through
 * BaseDetailsFragment_MembersInjector, and then sets the fragment's own detailsNavigator field.
 */
package com.elravia.telemed.components.appointment_details.presentation.view;

import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentTabsFragment_MembersInjector implements MembersInjector<AppointmentTabsFragment> {
  private final Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider;

  private final Provider<DetailsNavigator> detailsNavigatorProvider;

  public AppointmentTabsFragment_MembersInjector(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
    this.detailsNavigatorProvider = detailsNavigatorProvider;
  }

  public static MembersInjector<AppointmentTabsFragment> create(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider, Provider<DetailsNavigator> detailsNavigatorProvider) {
    return new AppointmentTabsFragment_MembersInjector(detailsViewModelFactoryProvider, detailsNavigatorProvider);
  }

  @Override
  public void injectMembers(AppointmentTabsFragment instance) {
    // Reuses the base injector's static setter so the inherited field is set the same way as for
    // other subclasses, and before the subclass field.
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
    injectDetailsNavigator(instance, detailsNavigatorProvider.get());
  }

  public static void injectDetailsNavigator(AppointmentTabsFragment instance,
      DetailsNavigator detailsNavigator) {
    // Writes the field directly, so detailsNavigator must stay visible to this package. The value
    // is stored as the provider returned it, with no null check.
    instance.detailsNavigator = detailsNavigator;
  }
}
