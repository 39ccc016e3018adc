/*
 * Exposes the participant cache and draws the AppointmentDatabase from an AppComponentApi
 * dependency. Builder requires that dependency before build(). The constructor then runs
 * initialize() to chain the providers: database adapter, mapper, ParticipantCache factory and a
 * DoubleCheck wrapper. participantCache() reads only that wrapper, so the first call creates the
 * cache and every later call on the same component returns that same instance.
 */
package com.elravia.telemed.components.participant.presentation.di.component;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.participant.data.cache.IParticipantCache;
import com.elravia.telemed.components.participant.data.cache.ParticipantCache;
import com.elravia.telemed.components.participant.data.cache.ParticipantCache_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerParticipantComponent extends ParticipantComponent {
  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ParticipantCache> participantCacheProvider;

  private Provider<IParticipantCache> bindParticipantCacheProvider;

  private DaggerParticipantComponent(AppComponentApi appComponentApi) {

    initialize(appComponentApi);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApi) {
    this.appointmentDatabaseProvider = new com.elravia.telemed.components.participant.presentation.di.component.DaggerParticipantComponent.AppointmentDatabaseProvider(appComponentApi);
    // The ParticipantEntityMapper factory is given the UserEntityMapper factory that it draws
    // from.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.participantCacheProvider = ParticipantCache_Factory.create(appointmentDatabaseProvider, participantEntityMapperProvider);
    // DoubleCheck caches its first result, so the cache is created lazily and lives once per
    // component. The raw cast lets a ParticipantCache provider serve the IParticipantCache
    // binding, which is why the unchecked warning is suppressed.
    this.bindParticipantCacheProvider = DoubleCheck.provider((Provider) participantCacheProvider);
  }

  @Override
  public IParticipantCache participantCache() {
    return bindParticipantCacheProvider.get();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null argument fails here, immediately, with a NullPointerException.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public ParticipantComponent build() {
      // Throws IllegalStateException if appComponentApi() was never called.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerParticipantComponent(appComponentApi);
    }
  }

  /**
   * Adapter that asks the parent API for the database on each get(). Behind the DoubleCheck above,
   * it is reached only when the cache is first built.
   */
  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      // Fails with NullPointerException if the parent API returns null.
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }
}
