/*
 * Supplies ConversationHistoryCache objects to Dagger with the same two dependencies as the
 * archive cache: an AppointmentDatabase and a ConversationCardRelationMapper, each read from its
 * provider when get runs. create captures the providers, and get asks them for values and hands
 * them to newInstance, which only calls the constructor.
 */
package com.elravia.telemed.components.conversation_history.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryCache_Factory implements Factory<ConversationHistoryCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider;

  public ConversationHistoryCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.conversationCardRelationMapperProvider = conversationCardRelationMapperProvider;
  }

  /**
   * Nothing is cached here: each call constructs another cache, and the providers' own scoping
   * decides whether the database and mapper are reused.
   */
  @Override
  public ConversationHistoryCache get() {
    return newInstance(databaseProvider.get(), conversationCardRelationMapperProvider.get());
  }

  public static ConversationHistoryCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider) {
    return new ConversationHistoryCache_Factory(databaseProvider, conversationCardRelationMapperProvider);
  }

  public static ConversationHistoryCache newInstance(AppointmentDatabase database,
      ConversationCardRelationMapper conversationCardRelationMapper) {
    return new ConversationHistoryCache(database, conversationCardRelationMapper);
  }
}
