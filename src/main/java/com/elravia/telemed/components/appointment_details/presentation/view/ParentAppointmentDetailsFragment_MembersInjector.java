/*
 * Fills three fields of a ParentAppointmentDetailsFragment from Dagger providers, in this order:
 * the inherited view-model factory, the main navigator, and the details navigator. Each
 * injectMembers call asks every provider once and stores the three values as returned.
 */
package com.elravia.telemed.components.appointment_details.presentation.view;

import com.elravia.telemed.components.MainNavigator;
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentAppointmentDetailsFragment_MembersInjector implements MembersInjector<ParentAppointmentDetailsFragment> {
  private final Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<DetailsNavigator> detailsNavigatorProvider;

  public ParentAppointmentDetailsFragment_MembersInjector(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.detailsNavigatorProvider = detailsNavigatorProvider;
  }

  public static MembersInjector<ParentAppointmentDetailsFragment> create(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<DetailsNavigator> detailsNavigatorProvider) {
    return new ParentAppointmentDetailsFragment_MembersInjector(detailsViewModelFactoryProvider, mainNavigatorProvider, detailsNavigatorProvider);
  }

  @Override
  public void injectMembers(ParentAppointmentDetailsFragment instance) {
    // The base field goes first, through BaseDetailsFragment_MembersInjector's static setter, so
    // inherited and own fields are set in one pass.
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectDetailsNavigator(instance, detailsNavigatorProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a MainNavigator can set the field without
   * building an injector. It writes the field directly, so the field must stay visible to this
   * package.
   */
  public static void injectMainNavigator(ParentAppointmentDetailsFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectDetailsNavigator(ParentAppointmentDetailsFragment instance,
      DetailsNavigator detailsNavigator) {
    // Overwrites any navigator already in the field. Calling injectMembers again replaces both
    // navigators with whatever the providers return at that time.
    instance.detailsNavigator = detailsNavigator;
  }
}
