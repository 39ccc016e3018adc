/*
 * Builds ParticipantCache from two dependencies declared in the appointments packages,
 * AppointmentDatabase and ParticipantEntityMapper. get() resolves both providers, database first,
 * and passes them to newInstance() in that same order, matching the ParticipantCache constructor.
 * Because the two parameter types differ, swapping the arguments would not compile.
 */
package com.elravia.telemed.components.participant.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantCache_Factory implements Factory<ParticipantCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  public ParticipantCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<ParticipantEntityMapper> participantEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.participantEntityMapperProvider = participantEntityMapperProvider;
  }

  @Override
  public ParticipantCache get() {
    // A new cache is made on every call; DaggerParticipantComponent wraps this factory in
    // DoubleCheck so that it runs once per component.
    return newInstance(databaseProvider.get(), participantEntityMapperProvider.get());
  }

  public static ParticipantCache_Factory create(Provider<AppointmentDatabase> databaseProvider,
      Provider<ParticipantEntityMapper> participantEntityMapperProvider) {
    return new ParticipantCache_Factory(databaseProvider, participantEntityMapperProvider);
  }

  public static ParticipantCache newInstance(AppointmentDatabase database,
      ParticipantEntityMapper participantEntityMapper) {
    return new ParticipantCache(database, participantEntityMapper);
  }
}
