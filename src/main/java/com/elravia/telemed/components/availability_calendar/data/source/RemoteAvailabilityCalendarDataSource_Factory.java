/*
 * Builds the remote calendar data source on top of an API provider. create() stores the provider,
 * and each get() resolves an API object and hands it to newInstance(), the one place that calls
 * the constructor. Nothing is cached here, so two get() calls give two data sources, though they
 * may share one API if the supplied provider caches its value.
 */
package com.elravia.telemed.components.availability_calendar.data.source;

import com.elravia.telemed.components.availability_calendar.data.network.IAvailabilityCalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteAvailabilityCalendarDataSource_Factory implements Factory<RemoteAvailabilityCalendarDataSource> {
  private final Provider<IAvailabilityCalendarApi> availabilityCalendarApiProvider;

  public RemoteAvailabilityCalendarDataSource_Factory(
      Provider<IAvailabilityCalendarApi> availabilityCalendarApiProvider) {
    this.availabilityCalendarApiProvider = availabilityCalendarApiProvider;
  }

  @Override
  public RemoteAvailabilityCalendarDataSource get() {
    return newInstance(availabilityCalendarApiProvider.get());
  }

  public static RemoteAvailabilityCalendarDataSource_Factory create(
      Provider<IAvailabilityCalendarApi> availabilityCalendarApiProvider) {
    return new RemoteAvailabilityCalendarDataSource_Factory(availabilityCalendarApiProvider);
  }

  public static RemoteAvailabilityCalendarDataSource newInstance(
      IAvailabilityCalendarApi availabilityCalendarApi) {
    return new RemoteAvailabilityCalendarDataSource(availabilityCalendarApi);
  }
}
