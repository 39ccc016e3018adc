/*
 * Writes an InjectingViewModelFactory into the abstractFactory field of IncomingCallActivity. This
 * happens either through injectMembers with a stored provider or through the static
 * injectAbstractFactory, which DaggerIncomingCallComponent calls directly.
 */
package com.elravia.telemed.patient.incoming_call.presentation.view;

import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<InjectingViewModelFactory> abstractFactoryProvider;

  public IncomingCallActivity_MembersInjector(Provider<InjectingViewModelFactory> abstractFactoryProvider) {
    this.abstractFactoryProvider = abstractFactoryProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(
      Provider<InjectingViewModelFactory> abstractFactoryProvider) {
    return new IncomingCallActivity_MembersInjector(abstractFactoryProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {
    // The provider is queried on every injection, so whether activities share one factory depends
    // on that provider's caching.
    injectAbstractFactory(instance, abstractFactoryProvider.get());
  }

  public static void injectAbstractFactory(IncomingCallActivity instance,
      InjectingViewModelFactory abstractFactory) {
    // Plain field write: the field must be reachable from this package, and any earlier value is
    // overwritten.
    instance.abstractFactory = abstractFactory;
  }
}
