/*
 * Builds ConversationHistoryArchiveCache objects for Dagger by taking an AppointmentDatabase and a
 * ConversationCardRelationMapper from two providers and passing both to the cache's constructor.
 * create stores the providers once, and get resolves them at call time. newInstance is the plain
 * constructor call, used by get and available to callers that already hold both dependencies.
 */
package com.elravia.telemed.components.conversation_history.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryArchiveCache_Factory implements Factory<ConversationHistoryArchiveCache> {
  /**
   * Resolved on every get call, so whether the database is shared depends on how this provider is
   * scoped.
   */
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider;

  public ConversationHistoryArchiveCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.conversationCardRelationMapperProvider = conversationCardRelationMapperProvider;
  }

  /**
   * Returns a new cache on each call; any sharing has to come from wrapping this factory, for
   * example in DoubleCheck.
   */
  @Override
  public ConversationHistoryArchiveCache get() {
    return newInstance(databaseProvider.get(), conversationCardRelationMapperProvider.get());
  }

  public static ConversationHistoryArchiveCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<ConversationCardRelationMapper> conversationCardRelationMapperProvider) {
    return new ConversationHistoryArchiveCache_Factory(databaseProvider, conversationCardRelationMapperProvider);
  }

  public static ConversationHistoryArchiveCache newInstance(AppointmentDatabase database,
      ConversationCardRelationMapper conversationCardRelationMapper) {
    return new ConversationHistoryArchiveCache(database, conversationCardRelationMapper);
  }
}
