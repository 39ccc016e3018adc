/*
 * Builds the calendar repository from two data-source providers and a mapper provider, and waits
 * until get() runs before resolving any of them. create() wraps the providers once. Each later
 * get() pulls a value from all three and hands them to newInstance(), which is the one place that
 * calls the repository constructor. Whether the repository or its inputs are shared depends on how
 * the supplied providers are wrapped, not on this class.
 */
package com.elravia.telemed.components.availability_calendar.data;

import com.elravia.telemed.components.availability_calendar.data.mapper.AvailabilityCalendarAttributesMapper;
import com.elravia.telemed.components.availability_calendar.data.source.IAvailabilityCalendarDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityCalendarRepository_Factory implements Factory<AvailabilityCalendarRepository> {
  // The two data-source providers have the same type, so only argument position decides which one
  // is local and which is remote. Swapping them at a call site still compiles but reverses the
  // roles.
  private final Provider<IAvailabilityCalendarDataSource> localProvider;

  private final Provider<IAvailabilityCalendarDataSource> remoteProvider;

  private final Provider<AvailabilityCalendarAttributesMapper> availabilityCalendarAttributesMapperProvider;

  public AvailabilityCalendarRepository_Factory(
      Provider<IAvailabilityCalendarDataSource> localProvider,
      Provider<IAvailabilityCalendarDataSource> remoteProvider,
      Provider<AvailabilityCalendarAttributesMapper> availabilityCalendarAttributesMapperProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.availabilityCalendarAttributesMapperProvider = availabilityCalendarAttributesMapperProvider;
  }

  @Override
  public AvailabilityCalendarRepository get() {
    return newInstance(localProvider.get(), remoteProvider.get(), availabilityCalendarAttributesMapperProvider.get());
  }

  public static AvailabilityCalendarRepository_Factory create(
      Provider<IAvailabilityCalendarDataSource> localProvider,
      Provider<IAvailabilityCalendarDataSource> remoteProvider,
      Provider<AvailabilityCalendarAttributesMapper> availabilityCalendarAttributesMapperProvider) {
    return new AvailabilityCalendarRepository_Factory(localProvider, remoteProvider, availabilityCalendarAttributesMapperProvider);
  }

  public static AvailabilityCalendarRepository newInstance(
      IAvailabilityCalendarDataSource local, IAvailabilityCalendarDataSource remote,
      AvailabilityCalendarAttributesMapper availabilityCalendarAttributesMapper) {
    return new AvailabilityCalendarRepository(local, remote, availabilityCalendarAttributesMapper);
  }
}
