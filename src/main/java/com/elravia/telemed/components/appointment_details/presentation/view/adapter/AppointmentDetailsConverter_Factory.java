/*
 * Builds AppointmentDetailsConverter instances for Dagger from a Context provider and an Integer
 * user-type provider. Each get call asks both providers and returns a new converter, with no
 * caching.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailsConverter_Factory implements Factory<AppointmentDetailsConverter> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> userTypeProvider;

  public AppointmentDetailsConverter_Factory(Provider<Context> contextProvider,
      Provider<Integer> userTypeProvider) {
    this.contextProvider = contextProvider;
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public AppointmentDetailsConverter get() {
    return newInstance(contextProvider.get(), userTypeProvider.get());
  }

  public static AppointmentDetailsConverter_Factory create(Provider<Context> contextProvider,
      Provider<Integer> userTypeProvider) {
    return new AppointmentDetailsConverter_Factory(contextProvider, userTypeProvider);
  }

  /**
   * The int parameter unboxes the Integer that get takes from the provider, so a null user type
   * would throw NullPointerException there.
   */
  public static AppointmentDetailsConverter newInstance(Context context, int userType) {
    return new AppointmentDetailsConverter(context, userType);
  }
}
