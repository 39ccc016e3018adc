/*
 * Supplies SessionRestoreRepository objects built from four parts: a session-info data source, a
 * conversation data store factory, a conversation API model mapper and an IJwtSessionManager.
 * Providers for these four are kept in final fields at construction. get resolves them and
 * forwards the values to newInstance, the only place here where the repository constructor is
 * called, and create is a static equivalent of the public constructor.
 */
package com.elravia.telemed.components.session_restore.data;

import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory;
import com.elravia.telemed.components.session_restore.data.source.SessionInfoDataSource;
import com.elravia.telemed.core.IJwtSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRestoreRepository_Factory implements
    Factory<SessionRestoreRepository> {
  private final Provider<SessionInfoDataSource> sessionInfoDataSourceProvider;

  private final Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider;

  private final Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  /**
   * Typed to the IJwtSessionManager interface, so the repository receives whichever implementation
   * the bound provider returns.
   */
  private final Provider<IJwtSessionManager> sessionManagerProvider;

  public SessionRestoreRepository_Factory(
      Provider<SessionInfoDataSource> sessionInfoDataSourceProvider,
      Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider,
      Provider<ConversationApiModelMapper> conversationApiModelMapperProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    this.sessionInfoDataSourceProvider = sessionInfoDataSourceProvider;
    this.conversationDataStoreFactoryProvider = conversationDataStoreFactoryProvider;
    this.conversationApiModelMapperProvider = conversationApiModelMapperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Nothing is cached, so two get calls yield two repositories. Each one is built with whatever
   * the four providers return at that moment, and the providers are resolved in field order.
   */
  @Override
  public SessionRestoreRepository get() {
    return newInstance(sessionInfoDataSourceProvider.get(), conversationDataStoreFactoryProvider.get(), conversationApiModelMapperProvider.get(), sessionManagerProvider.get());
  }

  public static SessionRestoreRepository_Factory create(
      Provider<SessionInfoDataSource> sessionInfoDataSourceProvider,
      Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider,
      Provider<ConversationApiModelMapper> conversationApiModelMapperProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    return new SessionRestoreRepository_Factory(sessionInfoDataSourceProvider, conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, sessionManagerProvider);
  }

  public static SessionRestoreRepository newInstance(
      SessionInfoDataSource sessionInfoDataSource,
      ConversationDataStoreFactory conversationDataStoreFactory,
      ConversationApiModelMapper conversationApiModelMapper,
      IJwtSessionManager sessionManager) {
    return new SessionRestoreRepository(sessionInfoDataSource, conversationDataStoreFactory, conversationApiModelMapper, sessionManager);
  }
}
