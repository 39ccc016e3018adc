/*
 * Creates the calendar cache from a session manager provider. create() stores the provider, and
 * each get() asks it for a session manager and passes that to newInstance(). Every call therefore
 * yields a new cache unless the caller wraps this factory in a caching provider.
 */
package com.elravia.telemed.components.availability_calendar.data.cache;

import com.elravia.telemed.core.IJwtSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityCalendarCache_Factory implements Factory<AvailabilityCalendarCache> {
  private final Provider<IJwtSessionManager> sessionManagerProvider;

  public AvailabilityCalendarCache_Factory(Provider<IJwtSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AvailabilityCalendarCache get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AvailabilityCalendarCache_Factory create(
      Provider<IJwtSessionManager> sessionManagerProvider) {
    return new AvailabilityCalendarCache_Factory(sessionManagerProvider);
  }

  public static AvailabilityCalendarCache newInstance(IJwtSessionManager sessionManager) {
    return new AvailabilityCalendarCache(sessionManager);
  }
}
