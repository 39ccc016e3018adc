/*
 * Assembles the objects that restore a conversation session and fills a ConversationService with
 * the use cases it needs. The Builder takes a required AppComponentApi and an optional
 * SupportConversationsModule; the constructor keeps the API and calls initialize, which assigns
 * every provider field once, in dependency order. Providers wrapped with DoubleCheck return one
 * shared instance per component, so the repositories, data stores, data store factory and video
 * manager are reused across inject calls, while use cases and presentation mappers are built anew
 * each time. Values owned by the app component are read lazily through small Provider adapters
 * that reject null.
 */
package com.elravia.telemed.components.session_restore.presentation.di;

import android.content.Context;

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
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper;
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
import com.elravia.telemed.components.conversations.domain.interactor.AcceptConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SipRestoreSessionCheckUseCase;
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule;
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule_ProvideLiveSwitchVideoManagerFactory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationStatusHistoryMapper;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.notifications.data.INotificationManager;
import com.elravia.telemed.components.session_restore.data.SessionRestoreRepository;
import com.elravia.telemed.components.session_restore.data.SessionRestoreRepository_Factory;
import com.elravia.telemed.components.session_restore.data.source.SessionInfoDataSource;
import com.elravia.telemed.components.session_restore.data.source.SessionInfoDataSource_Factory;
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository;
import com.elravia.telemed.components.session_restore.domain.interactor.GetActiveConversationUseCase;
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService;
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService_MembersInjector;
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSessionRestoreComponent extends SessionRestoreComponent {
  // Kept for the methods that read executors, the session manager and the argument provider
  // straight from the app component on each call rather than through a provider field.
  private final AppComponentApi appComponentApi;

  // Adapter over the app component; shared by the session info source and the remote data store,
  // and it fetches a fresh value on each get.
  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentCallDetailsMapper> appointmentCallDetailsMapperProvider;

  // Unscoped factory: each get builds a new repository, so it is only read through the memoized
  // wrapper below.
  private Provider<ConversationRepository> conversationRepositoryProvider;

  // Memoized wrapper: every use case that takes the conversation repository, across every inject
  // call, receives this same instance.
  private Provider<IConversationRepository> bindConversationsRepositoryProvider;

  private Provider<NetworkProvider> networkProvider;

  // Memoized, so the session restore repository and the conversation repository are both built on
  // one shared factory over the same local and remote stores.
  private Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider;

  private Provider<SessionInfoDataSource> sessionInfoDataSourceProvider;

  private Provider<SessionRestoreRepository> sessionRestoreRepositoryProvider;

  // Memoized session restore repository; both sessionRestoreRepository() and
  // GetActiveConversationUseCase read it, so they see the same object.
  private Provider<ISessionRestoreRepository> provideSessionRestoreRepositoryProvider;

  private Provider<Context> contextProvider;

  // Memoized; EndConversationUseCase and SipRestoreSessionCheckUseCase share this one video
  // manager.
  private Provider<LiveSwitchVideoManager> provideLiveSwitchVideoManagerProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<ConversationCache> conversationCacheProvider;

  // Single cached conversation cache behind the interface type; the local data store is built on
  // it.
  private Provider<IConversationCache> bindConversationCacheProvider;

  private Provider<LocalConversationDataStore> localConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindLocalConversationDataStoreProvider;

  private Provider<FragmentParticipantMapper> fragmentParticipantMapperProvider;

  private Provider<FragmentConversationMapper> fragmentConversationMapperProvider;

  private Provider<INotificationManager> notificationManagerProvider;

  private Provider<RemoteConversationDataStore> remoteConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindRemoteConversationDataStoreProvider;

  // Unscoped adapter; the session restore repository reads the session manager through it, while
  // the SIP check use case reads it from the app component directly.
  private Provider<IJwtSessionManager> sessionManagerProvider;

  private DaggerSessionRestoreComponent(SupportConversationsModule supportConversationsModuleParam,
      AppComponentApi appComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    // initialize uses the parameter, not the field, but both must be set before any inject or
    // sessionRestoreRepository call.
    initialize(supportConversationsModuleParam, appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EndConversationUseCase endConversationUseCase() {
    // A new use case per call; each executor is fetched from the app component and a null one
    // throws NullPointerException instead of being passed on.
    return new EndConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get(), provideLiveSwitchVideoManagerProvider.get());
  }

  private SipRestoreSessionCheckUseCase sipRestoreSessionCheckUseCase() {
    // Same executors as the other use cases, plus the shared video manager and a session manager
    // taken directly from the app component.
    return new SipRestoreSessionCheckUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get(), provideLiveSwitchVideoManagerProvider.get(), Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager()));
  }

  private GetActiveConversationUseCase getActiveConversationUseCase() {
    // Unlike the other use cases this one depends on the session restore repository, not the
    // conversation repository.
    return new GetActiveConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), provideSessionRestoreRepositoryProvider.get());
  }

  private DeclineConversationUseCase declineConversationUseCase() {
    // Built fresh each call, but backed by the shared conversation repository, so decline and
    // accept act on the same data.
    return new DeclineConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get());
  }

  private AcceptConversationUseCase acceptConversationUseCase() {
    return new AcceptConversationUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindConversationsRepositoryProvider.get());
  }

  private ParticipantMapper participantMapper() {
    // Plain construction with no shared state; each call gives a new mapper pair.
    return new ParticipantMapper(new UserMapper());
  }

  private ConversationMapper conversationMapper() {
    // Builds a new ParticipantMapper through participantMapper() each time, so no mapper instance
    // is shared between injected services.
    return new ConversationMapper(participantMapper(), new ConversationStatusHistoryMapper());
  }

  // Order matters: each provider is handed to later factories by reference, so a field read before
  // it is assigned would be captured as null. For example the data store factory must exist before
  // both repositories, and the cache before the local store.
  @SuppressWarnings("unchecked")
  private void initialize(final SupportConversationsModule supportConversationsModuleParam,
      final AppComponentApi appComponentApiParam) {
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    // Only the operation factory is needed here, so the session info source is set up first.
    this.sessionInfoDataSourceProvider = SessionInfoDataSource_Factory.create(apolloOperationFactoryProvider);
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    // Entity mapping chain: user mapper feeds participant mapper, which feeds the conversation
    // entity mapper used by the cache.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    this.conversationCacheProvider = ConversationCache_Factory.create(appointmentDatabaseProvider, conversationEntityMapperProvider);
    // The raw cast lets the concrete-cache provider fill the interface-typed field; DoubleCheck
    // returns the first built cache on every later get.
    this.bindConversationCacheProvider = DoubleCheck.provider((Provider) conversationCacheProvider);
    this.localConversationDataStoreProvider = LocalConversationDataStore_Factory.create(bindConversationCacheProvider);
    this.bindLocalConversationDataStoreProvider = DoubleCheck.provider((Provider) localConversationDataStoreProvider);
    this.fragmentParticipantMapperProvider = FragmentParticipantMapper_Factory.create(FragmentUserMapper_Factory.create());
    // Fragment mapping chain used only by the remote data store.
    this.fragmentConversationMapperProvider = FragmentConversationMapper_Factory.create(fragmentParticipantMapperProvider, ConversationStatusMapper_Factory.create(), ConversationInitiatorMapper_Factory.create());
    this.notificationManagerProvider = new NotificationManagerProvider(appComponentApiParam);
    // A separate status mapper factory is created here, apart from the one inside the fragment
    // conversation mapper chain.
    this.remoteConversationDataStoreProvider = RemoteConversationDataStore_Factory.create(apolloOperationFactoryProvider, fragmentConversationMapperProvider, ConversationStatusMapper_Factory.create(), notificationManagerProvider);
    this.bindRemoteConversationDataStoreProvider = DoubleCheck.provider((Provider) remoteConversationDataStoreProvider);
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    // The network provider is passed unmemoized, so the factory reads it from the app component
    // whenever it asks for one.
    this.conversationDataStoreFactoryProvider = DoubleCheck.provider((Provider) ConversationDataStoreFactory_Factory.create(bindLocalConversationDataStoreProvider, bindRemoteConversationDataStoreProvider, networkProvider));
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    // The repository itself is an unscoped factory; the memoized wrapper on the next line is what
    // callers use.
    this.sessionRestoreRepositoryProvider = SessionRestoreRepository_Factory.create(sessionInfoDataSourceProvider, conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, sessionManagerProvider);
    this.provideSessionRestoreRepositoryProvider = DoubleCheck.provider((Provider) sessionRestoreRepositoryProvider);
    this.appointmentCallDetailsMapperProvider = AppointmentCallDetailsMapper_Factory.create(conversationApiModelMapperProvider);
    // Reuses the same API model mapper factory as the session restore repository, but that factory
    // is unscoped, so each repository gets its own mapper instance.
    this.conversationRepositoryProvider = ConversationRepository_Factory.create(conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, appointmentCallDetailsMapperProvider, ApiCallJoinParamsMapper_Factory.create(), InviteParticipantApiModelMapper_Factory.create());
    this.bindConversationsRepositoryProvider = DoubleCheck.provider((Provider) conversationRepositoryProvider);
    this.contextProvider = new ContextProvider(appComponentApiParam);
    // The module instance comes from the Builder, either the one set there or a default one;
    // context and network provider are read through adapters when the manager is first built.
    this.provideLiveSwitchVideoManagerProvider = DoubleCheck.provider((Provider) SupportConversationsModule_ProvideLiveSwitchVideoManagerFactory.create(supportConversationsModuleParam, contextProvider, networkProvider));
  }

  @Override
  public ISessionRestoreRepository sessionRestoreRepository() {
    return provideSessionRestoreRepositoryProvider.get();
  }

  @Override
  public void inject(ConversationService service) {
    // Can be called more than once; each call gives the service new use cases and mappers while
    // reusing the memoized repositories and video manager.
    injectConversationService(service);
  }

  // Fields are set in a fixed order, one use case at a time; if any app component value is null, a
  // NullPointerException stops injection partway, leaving the earlier fields already set.
  private ConversationService injectConversationService(ConversationService instance) {
    ConversationService_MembersInjector.injectEndConversationUseCase(instance, endConversationUseCase());
    ConversationService_MembersInjector.injectSipRestoreSessionCheckUseCase(instance, sipRestoreSessionCheckUseCase());
    ConversationService_MembersInjector.injectGetActiveConversationUseCase(instance, getActiveConversationUseCase());
    ConversationService_MembersInjector.injectDeclineConversationUseCase(instance, declineConversationUseCase());
    ConversationService_MembersInjector.injectAcceptConversationUseCase(instance, acceptConversationUseCase());
    ConversationService_MembersInjector.injectConsultationMapper(instance, conversationMapper());
    // Read straight from the app component on each injection; no provider field caches it.
    ConversationService_MembersInjector.injectArgumentProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.argumentProvider()));
    return instance;
  }

  // Collects the module and app component before construction; each setter returns the Builder so
  // calls can be chained.
  public static final class Builder {
    private SupportConversationsModule supportConversationsModule;

    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder supportConversationsModule(
        SupportConversationsModule supportConversationsModuleParam) {
      // A null argument throws at once, so a null passed here can never reach the default-module
      // check in build.
      this.supportConversationsModule = Preconditions.checkNotNull(supportConversationsModuleParam);
      return this;
    }

    public Builder appComponentApi(AppComponentApi appComponentApiParam) {
      // Null is refused here too; leaving it unset is caught later in build instead.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApiParam);
      return this;
    }

    public SessionRestoreComponent build() {
      // The module is optional: a default instance is created when none was supplied.
      if (supportConversationsModule == null) {
         this.supportConversationsModule = new SupportConversationsModule();
      }
      // The app component has no default: build throws IllegalStateException naming
      // AppComponentApi if it was never set.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      // Each build call returns a new component with its own memoized instances, so nothing is
      // shared between two built components.
      return new DaggerSessionRestoreComponent(supportConversationsModule, appComponentApi);
    }
  }

  // Adapts one app component accessor to a Provider. get asks the app component each time without
  // caching and throws NullPointerException if it returns null. The five adapters below follow the
  // same pattern.
  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      // Called again on every get; caching happens only where a DoubleCheck wrapper sits above
      // this adapter.
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  // Used only by the remote data store; it is fetched when that store is built.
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

  // Shared by the data store factory and the video manager binding; both read it lazily through
  // this adapter.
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

  // Needed only to build the video manager, so it is read once, the first time that memoized
  // binding is resolved.
  private static class ContextProvider implements Provider<Context> {
    private final AppComponentApi appComponentApi;

    ContextProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.context());
    }
  }

  // The database is read when the memoized conversation cache is first built.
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

  // Backs the session restore repository; SipRestoreSessionCheckUseCase bypasses this adapter and
  // calls the accessor itself.
  private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    SessionManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }
}
