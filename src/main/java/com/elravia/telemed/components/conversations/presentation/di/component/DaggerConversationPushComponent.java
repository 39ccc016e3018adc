/*
 * Wires the conversation data layer used for push handling from two parent APIs. Builder.build()
 * checks that both are set, then the constructor runs initialize(), which creates provider objects
 * in dependency order. Database and mapper providers feed a conversation cache, the cache feeds a
 * local store, and Apollo and notification providers feed a remote store. Both stores plus the
 * network provider then feed a data-store factory that the repository uses. Cache, stores,
 * data-store factory and repository are wrapped in DoubleCheck, so each exists once per component,
 * and the public methods hand out that repository directly or inside new find and save use cases.
 */
package com.elravia.telemed.components.conversations.presentation.di.component;

import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.conversations.data.ConversationRepository;
import com.elravia.telemed.components.conversations.data.ConversationRepository_Factory;
import com.elravia.telemed.components.conversations.data.cache.ConversationCache;
import com.elravia.telemed.components.conversations.data.cache.ConversationCache_Factory;
import com.elravia.telemed.components.conversations.data.cache.IConversationCache;
import com.elravia.telemed.components.conversations.data.mapper.ApiCallJoinParamsMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.AppointmentCallDetailsMapper;
import com.elravia.telemed.components.conversations.data.mapper.AppointmentCallDetailsMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationInitiatorMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationStatusMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentUserMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.InviteParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory;
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory_Factory;
import com.elravia.telemed.components.conversations.data.source.IConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore_Factory;
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SaveConversationUseCase;
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.components.conversations.presentation.notification.ConversationUpdateHandler;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.notifications.data.INotificationManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConversationPushComponent extends ConversationPushComponent {
  /**
   * Kept as a field because the use-case methods read the work executor and UI thread from it on
   * every call, rather than through a provider field.
   */
  private final AppComponentApi appComponentApi;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  /**
   * Lazily caches one ConversationCache for this component, shared by the local data store.
   */
  private Provider<IConversationCache> bindConversationCacheProvider;

  private Provider<LocalConversationDataStore> localConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindLocalConversationDataStoreProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<FragmentParticipantMapper> fragmentParticipantMapperProvider;

  private Provider<FragmentConversationMapper> fragmentConversationMapperProvider;

  private Provider<INotificationManager> notificationManagerProvider;

  private Provider<RemoteConversationDataStore> remoteConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindRemoteConversationDataStoreProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentCallDetailsMapper> appointmentCallDetailsMapperProvider;

  /**
   * Unscoped repository factory. Consumers go through bindConversationsRepositoryProvider instead,
   * so that a single repository instance is shared.
   */
  private Provider<ConversationRepository> conversationRepositoryProvider;

  private Provider<IConversationRepository> bindConversationsRepositoryProvider;

  private Provider<ConversationCache> conversationCacheProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments are non-null. initialize() must run here because every provider field stays null
   * until it does.
   */
  private DaggerConversationPushComponent(AppComponentApi appComponentApiParam,
      AppointmentPushComponentApi appointmentPushComponentApi) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam, appointmentPushComponentApi);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentPushComponentApi appointmentPushComponentApi) {
    // The adapters over appComponentApi are created first so the factories below capture non-null
    // providers. Nothing is fetched from the parent until some provider's get() runs.
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    // Order matters throughout: each create() call receives the current field value, so a field
    // must be assigned before any line that passes it, or that factory would hold null. Here the
    // participant mapper precedes the conversation mapper, which precedes the cache.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    this.conversationCacheProvider = ConversationCache_Factory.create(appointmentDatabaseProvider, conversationEntityMapperProvider);
    // DoubleCheck memoizes the first get() result, giving one cache per component. The raw cast
    // lets a Provider<ConversationCache> stand in for a Provider<IConversationCache>, which is why
    // unchecked warnings are suppressed on this method.
    this.bindConversationCacheProvider = DoubleCheck.provider((Provider) conversationCacheProvider);
    this.localConversationDataStoreProvider = LocalConversationDataStore_Factory.create(bindConversationCacheProvider);
    // Same pattern: one local data store per component, built on the single cached cache.
    this.bindLocalConversationDataStoreProvider = DoubleCheck.provider((Provider) localConversationDataStoreProvider);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    this.fragmentParticipantMapperProvider = FragmentParticipantMapper_Factory.create(FragmentUserMapper_Factory.create());
    // The mapper providers are not wrapped in DoubleCheck, so this component adds no caching for
    // them.
    this.fragmentConversationMapperProvider = FragmentConversationMapper_Factory.create(fragmentParticipantMapperProvider, ConversationStatusMapper_Factory.create(), ConversationInitiatorMapper_Factory.create());
    this.notificationManagerProvider = new NotificationManagerProvider(appComponentApiParam);
    // The remote store combines the Apollo operation factory, the conversation mapper, a status
    // mapper and the notification manager. ConversationStatusMapper_Factory.create() is called
    // again here instead of reusing the one passed to the fragment mapper.
    this.remoteConversationDataStoreProvider = RemoteConversationDataStore_Factory.create(apolloOperationFactoryProvider, fragmentConversationMapperProvider, ConversationStatusMapper_Factory.create(), notificationManagerProvider);
    this.bindRemoteConversationDataStoreProvider = DoubleCheck.provider((Provider) remoteConversationDataStoreProvider);
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    // The data-store factory is scoped to one instance and receives the local store, the remote
    // store and the network provider adapter, in that order.
    this.conversationDataStoreFactoryProvider = DoubleCheck.provider(ConversationDataStoreFactory_Factory.create(bindLocalConversationDataStoreProvider, bindRemoteConversationDataStoreProvider, networkProvider));
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.appointmentCallDetailsMapperProvider = AppointmentCallDetailsMapper_Factory.create(conversationApiModelMapperProvider);
    // The repository ties the data-store factory to the API model and call-details mappers. The
    // join-params and invite mappers come from create() calls that take no inputs.
    this.conversationRepositoryProvider = ConversationRepository_Factory.create(conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, appointmentCallDetailsMapperProvider, ApiCallJoinParamsMapper_Factory.create(), InviteParticipantApiModelMapper_Factory.create());
    // This is the last scoped binding. findConversationUseCase(), saveConversationUseCase() and
    // conversationsRepository() all receive this same repository instance within one component.
    this.bindConversationsRepositoryProvider = DoubleCheck.provider((Provider) conversationRepositoryProvider);
  }

  @Override
  public FindConversationUseCase findConversationUseCase() {
    // Returns a new use case on each call. The executor and UI thread are fetched from the parent
    // each time, and checkNotNullFromComponent throws NullPointerException if the parent returns
    // null. The repository is the shared scoped one.
    return new FindConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get());
  }

  @Override
  public SaveConversationUseCase saveConversationUseCase() {
    // Built the same way as findConversationUseCase(), so both use cases work on the same
    // repository instance.
    return new SaveConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get());
  }

  @Override
  public IConversationRepository conversationsRepository() {
    // The first call here, or in either use-case method, creates the repository and its whole
    // store chain. Later calls return that same object.
    return bindConversationsRepositoryProvider.get();
  }

  /**
   * The body is empty, so calling this assigns no fields on the handler.
   */
  @Override
  public void inject(ConversationUpdateHandler conversationUpdateHandler) {
  }

  /**
   * Each adapter below asks appComponentApi for its value at get() time rather than at
   * construction. It fails with NullPointerException if the parent returns null.
   */
  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  private static class NotificationManagerProvider implements Provider<INotificationManager> {
    private final AppComponentApi appComponentApi;

    NotificationManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public INotificationManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.notificationManager());
    }
  }

  private static class NetworkProviderProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    NetworkProviderProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Collects both parent APIs. The setters reject null at once and return the builder for
   * chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentPushComponentApi(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. Each
     * build creates an independent component with its own scoped instances.
     */
    public ConversationPushComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
      return new DaggerConversationPushComponent(appComponentApi, appointmentPushComponentApi);
    }
  }
}
