/*
 * Supplies ConversationEntityMapper objects for Dagger, each built around a
 * ParticipantEntityMapper taken from the stored provider. The provider is queried only inside
 * get(), so constructing or creating the factory builds nothing. newInstance lets callers pass a
 * participant mapper directly.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationEntityMapper_Factory implements Factory<ConversationEntityMapper> {
  private final Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  public ConversationEntityMapper_Factory(
      Provider<ParticipantEntityMapper> participantEntityMapperProvider) {
    this.participantEntityMapperProvider = participantEntityMapperProvider;
  }

  @Override
  public ConversationEntityMapper get() {
    return newInstance(participantEntityMapperProvider.get());
  }

  public static ConversationEntityMapper_Factory create(
      Provider<ParticipantEntityMapper> participantEntityMapperProvider) {
    return new ConversationEntityMapper_Factory(participantEntityMapperProvider);
  }

  public static ConversationEntityMapper newInstance(
      ParticipantEntityMapper participantEntityMapper) {
    return new ConversationEntityMapper(participantEntityMapper);
  }
}
