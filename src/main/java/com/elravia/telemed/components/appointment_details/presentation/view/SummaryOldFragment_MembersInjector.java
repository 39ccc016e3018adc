/*
 * Fills two factory fields of a SummaryOldFragment from Dagger providers, in this order: the
 * AppointmentDetailsViewModelFactory inherited from BaseDetailsFragment, then a general
 * ViewModelFactory of its own.
 */
package com.elravia.telemed.components.appointment_details.presentation.view;

import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryOldFragment_MembersInjector implements MembersInjector<SummaryOldFragment> {
  private final Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SummaryOldFragment_MembersInjector(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SummaryOldFragment> create(
      Provider<AppointmentDetailsViewModelFactory> detailsViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SummaryOldFragment_MembersInjector(detailsViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SummaryOldFragment instance) {
    // The inherited field is set first, through the base injector's static method, and the
    // subclass field is set after it. Each provider is asked once per call.
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SummaryOldFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns directly, so viewModelFactory must stay visible to this package. The value is stored
    // exactly as the provider returned it.
    instance.viewModelFactory = viewModelFactory;
  }
}
