/*
 * Builds the local calendar data source on top of a cache provider. create() stores the provider,
 * and get() resolves one cache and passes it to newInstance(), which invokes the constructor. The
 * factory holds no instance of its own, so any sharing of the cache or of the data source comes
 * from how the given provider and this factory are wrapped.
 */
package com.elravia.telemed.components.availability_calendar.data.source;

import com.elravia.telemed.components.availability_calendar.data.cache.IAvailabilityCalendarCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalAvailabilityCalendarDataSource_Factory implements Factory<LocalAvailabilityCalendarDataSource> {
  private final Provider<IAvailabilityCalendarCache> availabilityCalendarCacheProvider;

  public LocalAvailabilityCalendarDataSource_Factory(
      Provider<IAvailabilityCalendarCache> availabilityCalendarCacheProvider) {
    this.availabilityCalendarCacheProvider = availabilityCalendarCacheProvider;
  }

  @Override
  public LocalAvailabilityCalendarDataSource get() {
    return newInstance(availabilityCalendarCacheProvider.get());
  }

  public static LocalAvailabilityCalendarDataSource_Factory create(
      Provider<IAvailabilityCalendarCache> availabilityCalendarCacheProvider) {
    return new LocalAvailabilityCalendarDataSource_Factory(availabilityCalendarCacheProvider);
  }

  public static LocalAvailabilityCalendarDataSource newInstance(
      IAvailabilityCalendarCache availabilityCalendarCache) {
    return new LocalAvailabilityCalendarDataSource(availabilityCalendarCache);
  }
}
