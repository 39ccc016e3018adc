/*
 * Supplies AppointmentDetailsListAdapter objects to Dagger. Every get call reads a Context and an
 * Integer user type from its providers and constructs a fresh adapter, keeping no instance itself.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailsListAdapter_Factory implements Factory<AppointmentDetailsListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> userTypeProvider;

  public AppointmentDetailsListAdapter_Factory(Provider<Context> contextProvider,
      Provider<Integer> userTypeProvider) {
    this.contextProvider = contextProvider;
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public AppointmentDetailsListAdapter get() {
    return newInstance(contextProvider.get(), userTypeProvider.get());
  }

  public static AppointmentDetailsListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Integer> userTypeProvider) {
    return new AppointmentDetailsListAdapter_Factory(contextProvider, userTypeProvider);
  }

  /**
   * Static entry point that takes values already resolved. In get, the provider's Integer is
   * unboxed to int on the way in, so a null would throw NullPointerException.
   */
  public static AppointmentDetailsListAdapter newInstance(Context context, int userType) {
    return new AppointmentDetailsListAdapter(context, userType);
  }
}
