/*
 * Sets the detailsViewModelFactory field of a BaseDetailsFragment from a Dagger provider, asking
 * the provider once per injectMembers call.
 */
package com.elravia.telemed.components.appointment_details.presentation.view;

import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailsFragment_MembersInjector implements MembersInjector<BaseDetailsFragment> {
  private final Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider;

  public BaseDetailsFragment_MembersInjector(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
  }

  public static MembersInjector<BaseDetailsFragment> create(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider) {
    return new BaseDetailsFragment_MembersInjector(detailsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDetailsFragment instance) {
    injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
  }

  /**
   * Static so that the injectors of subclasses in this package can call it to fill the inherited
   * field. It writes the field directly, so the field must stay visible to this package.
   */
  public static void injectDetailsViewModelFactory(BaseDetailsFragment instance,
      AppointmentDetailsViewModelFactory detailsViewModelFactory) {
    instance.detailsViewModelFactory = detailsViewModelFactory;
  }
}
