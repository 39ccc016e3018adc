/*
 * Supplies UpdateAppointmentMapper objects built from an integer user type that a Provider
 * supplies; the value is read at each get(), not when the factory is created.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppointmentMapper_Factory implements Factory<UpdateAppointmentMapper> {
  private final Provider<Integer> userTypeProvider;

  public UpdateAppointmentMapper_Factory(Provider<Integer> userTypeProvider) {
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public UpdateAppointmentMapper get() {
    // Unboxes the provider's Integer to int for newInstance(); a null value throws
    // NullPointerException before any mapper is built.
    return newInstance(userTypeProvider.get());
  }

  public static UpdateAppointmentMapper_Factory create(Provider<Integer> userTypeProvider) {
    return new UpdateAppointmentMapper_Factory(userTypeProvider);
  }

  public static UpdateAppointmentMapper newInstance(int userType) {
    return new UpdateAppointmentMapper(userType);
  }
}
