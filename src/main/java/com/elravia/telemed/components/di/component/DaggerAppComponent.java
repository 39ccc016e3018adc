/*
 * Builds and holds the application-wide object graph: a Builder takes an AppModule, the
 * constructor keeps it and wires one Provider per binding, and each accessor method hands out an
 * object from its Provider. Most providers are wrapped in DoubleCheck, so each such object is
 * created lazily on the first get() and then shared by every later request and by every dependent
 * binding within this component instance. A few bindings are not wrapped (the session manager
 * delegate, the server and WebSocket URLs, and Resources), so their module code runs again on each
 * request. Dependencies are passed as Provider references, which lets one cached object such as
 * the OkHttp client or the work executor feed many others.
 */
package com.elravia.telemed.components.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.subscription.SubscriptionTransport;
import com.elravia.telemed.components.MainNavigator;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.di.module.AppModule;
import com.elravia.telemed.components.di.module.AppModule_ProvideAnalyticsFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideApolloClientFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideApolloOperationFactoryFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideApolloThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideApplicationFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideApplicationIdFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideAppointmentDatabaseFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideArgumentProviderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideClientNameFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideClientTypeProviderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideContentResolverFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideContextFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideCoroutineApolloOperationRunnerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideCoroutineDispatchersProviderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideGlobalErrorConsumerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideGsonFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideIOExecutionThreadFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideJwtUpdateHandlerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideJwtUpdateThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideLanguageManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideMainExecutionThreadFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideMediaDownloaderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideNetworkAwareApolloOperationRunnerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideNetworkProviderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideNotificationManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideOkHttpClientFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideOkHttpThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvidePushNotificationManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideResourcesFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideRetrofitLoaderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideRoomQueryFactoryFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideRoomThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideServerUrlFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSessionManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSocketApolloClientFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSocketEventHandlerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSocketLifecycleManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSocketThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSubscriptionTransportFactoryFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSubscriptionsWebSocketWrapperFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideSystemNotificationManagerFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideUserTypeProviderFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideWorkThreadExecutorFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvideWsUrlFactory;
import com.elravia.telemed.components.di.module.AppModule_ProvidesLoginNavigatorFactory;
import com.elravia.telemed.components.file_manager.data.network.retrofit.RetrofitLoader;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.notifications.data.INotificationManager;
import com.elravia.telemed.components.notifications.data.PushNotificationManager;
import com.elravia.telemed.components.utils.ArgumentProvider;
import com.elravia.telemed.core.ClientTypeProvider;
import com.elravia.telemed.core.GlobalErrorConsumer;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.SessionManagerDelegate;
import com.elravia.telemed.core.SessionManagerDelegate_Factory;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider;
import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.jwt_update.JwtUpdateThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.okhttp.OkHttpThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.connection.subscriptions.ISubscriptionsWebSocket;
import com.elravia.telemed.core.download.MediaDownloader;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;
import com.elravia.telemed.core.network.JwtUpdateHandler;
import com.elravia.telemed.core.network.SocketLifecycleManager;
import com.elravia.telemed.core.socket.SocketEventHandler;
import com.google.gson.Gson;
import com.segment.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent extends AppComponent {
  /**
   * Kept, besides being passed to initialize, because resources() calls the module directly on
   * each request rather than going through a stored Provider.
   */
  private final AppModule appModule;

  /**
   * Each Provider field below is assigned once, in initialize, and is read only by accessors or by
   * factories created after it; none is reassigned afterwards.
   */
  private Provider<Context> provideContextProvider;

  private Provider<String> provideApplicationIdProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<ClientTypeProvider> provideClientTypeProvider;

  private Provider<FemiLanguageManager> provideLanguageManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<NetworkProvider> provideNetworkProvider;

  private Provider<RoomThreadExecutor> provideRoomThreadExecutorProvider;

  private Provider<AppointmentDatabase> provideAppointmentDatabaseProvider;

  private Provider<UserTypeProvider> provideUserTypeProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Unlike most fields here, this provider is not wrapped in DoubleCheck, so every get() builds a
   * new SessionManagerDelegate from the cached Context and Gson.
   */
  private Provider<SessionManagerDelegate> sessionManagerDelegateProvider;

  private Provider<IJwtSessionManager> provideSessionManagerProvider;

  private Provider<OkHttpThreadExecutor> provideOkHttpThreadExecutorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Not memoized: every get() calls the module again with the shared SharedPreferences, so the URL
   * it yields can differ between requests. Consumers wrapped in DoubleCheck, such as the Apollo
   * clients, RetrofitLoader and MediaDownloader, are built only once, so they draw on it only at
   * their first request.
   */
  private Provider<String> provideServerUrlProvider;

  private Provider<ApolloThreadExecutor> provideApolloThreadExecutorProvider;

  /**
   * One of two ApolloClient bindings; this one is built from the OkHttp client, server URL and
   * Apollo executor, while provideSocketApolloClientProvider also takes a subscription transport
   * factory and the session manager.
   */
  private Provider<ApolloClient> provideApolloClientProvider;

  /**
   * Also not memoized, like the server URL; it feeds the subscription transport factory and the
   * subscriptions WebSocket wrapper.
   */
  private Provider<String> provideWsUrlProvider;

  private Provider<WorkThreadExecutor> provideWorkThreadExecutorProvider;

  private Provider<GlobalErrorConsumer> provideGlobalErrorConsumerProvider;

  private Provider<JwtUpdateThreadExecutor> provideJwtUpdateThreadExecutorProvider;

  private Provider<JwtUpdateHandler> provideJwtUpdateHandlerProvider;

  private Provider<SocketLifecycleManager> provideSocketLifecycleManagerProvider;

  private Provider<SocketEventHandler> provideSocketEventHandlerProvider;

  private Provider<SubscriptionTransport.Factory> provideSubscriptionTransportFactoryProvider;

  private Provider<ApolloClient> provideSocketApolloClientProvider;

  private Provider<SocketThreadExecutor> provideSocketThreadExecutorProvider;

  private Provider<ApolloOperationFactory> provideApolloOperationFactoryProvider;

  private Provider<RetrofitLoader> provideRetrofitLoaderProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<ISubscriptionsWebSocket> provideSubscriptionsWebSocketWrapperProvider;

  private Provider<UIThreadScheduler> provideMainExecutionThreadProvider;

  private Provider<IOWorkThreadScheduler> provideIOExecutionThreadProvider;

  private Provider<RoomQueryFactory> provideRoomQueryFactoryProvider;

  /**
   * Both runner fields share the ICoroutineApolloOperationRunner type; only the network-aware one
   * is exposed, and the plain one reaches callers solely by being passed into it.
   */
  private Provider<ICoroutineApolloOperationRunner> provideCoroutineApolloOperationRunnerProvider;

  private Provider<ICoroutineApolloOperationRunner> provideNetworkAwareApolloOperationRunnerProvider;

  private Provider<PushNotificationManager> providePushNotificationManagerProvider;

  private Provider<INotificationManager> provideNotificationManagerProvider;

  private Provider<NotificationManager> provideSystemNotificationManagerProvider;

  /**
   * Despite its name, this is what mainNavigator() returns; it is built from the Context alone.
   */
  private Provider<MainNavigator> providesLoginNavigatorProvider;

  private Provider<ArgumentProvider> provideArgumentProvider;

  private Provider<MediaDownloader> provideMediaDownloaderProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<DispatchersProvider> provideCoroutineDispatchersProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is present; initialize must run here before any accessor is called, since every accessor
   * dereferences a provider field.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Starts the only construction path; callers chain appModule(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; no module method runs here, because DoubleCheck and the factories defer
   * creation until the first get(). The order of assignments matters: each factory receives the
   * current value of the fields it depends on, so a field used before its own assignment would be
   * captured as null and fail later on get().
   */
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck.provider wraps the factory so that the first get() runs the module method under
    // a lock, and every later get() returns that same cached instance.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideApplicationIdProvider = DoubleCheck.provider(AppModule_ProvideApplicationIdFactory.create(appModuleParam));
    this.provideClientNameProvider = DoubleCheck.provider(AppModule_ProvideClientNameFactory.create(appModuleParam));
    // Depends on the client name provider, which is why that field is assigned on the line above.
    this.provideClientTypeProvider = DoubleCheck.provider(AppModule_ProvideClientTypeProviderFactory.create(appModuleParam, provideClientNameProvider));
    this.provideLanguageManagerProvider = DoubleCheck.provider(AppModule_ProvideLanguageManagerFactory.create(appModuleParam));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideNetworkProvider = DoubleCheck.provider(AppModule_ProvideNetworkProviderFactory.create(appModuleParam));
    this.provideRoomThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideRoomThreadExecutorFactory.create(appModuleParam));
    // The database factory receives the Room executor provider created just before it, so both
    // share one executor instance.
    this.provideAppointmentDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppointmentDatabaseFactory.create(appModuleParam, provideRoomThreadExecutorProvider));
    this.provideUserTypeProvider = DoubleCheck.provider(AppModule_ProvideUserTypeProviderFactory.create(appModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    this.sessionManagerDelegateProvider = SessionManagerDelegate_Factory.create(provideContextProvider, provideGsonProvider);
    // The session manager itself is cached, while the delegate provider it is given stays
    // unscoped, as noted at that field.
    this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModuleParam, provideContextProvider, provideUserTypeProvider, sessionManagerDelegateProvider));
    this.provideOkHttpThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideOkHttpThreadExecutorFactory.create(appModuleParam));
    // The OkHttp client is built from the session manager, its own executor and the Context. For
    // example, the first okHttpClient() call builds the session manager (and with it a new
    // SessionManagerDelegate) and the executor, and a second call returns the very same client
    // without touching any factory.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam, provideSessionManagerProvider, provideOkHttpThreadExecutorProvider, provideContextProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));
    // Created without DoubleCheck, matching its field; the WebSocket URL provider below follows
    // the same pattern.
    this.provideServerUrlProvider = AppModule_ProvideServerUrlFactory.create(appModuleParam, provideSharedPreferencesProvider);
    this.provideApolloThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideApolloThreadExecutorFactory.create(appModuleParam));
    // Needs the OkHttp client, the server URL and the Apollo executor, so all three are assigned
    // earlier.
    this.provideApolloClientProvider = DoubleCheck.provider(AppModule_ProvideApolloClientFactory.create(appModuleParam, provideOkHttpClientProvider, provideServerUrlProvider, provideApolloThreadExecutorProvider));
    this.provideWsUrlProvider = AppModule_ProvideWsUrlFactory.create(appModuleParam, provideSharedPreferencesProvider);
    this.provideWorkThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideWorkThreadExecutorFactory.create(appModuleParam));
    this.provideGlobalErrorConsumerProvider = DoubleCheck.provider(AppModule_ProvideGlobalErrorConsumerFactory.create(appModuleParam));
    this.provideJwtUpdateThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideJwtUpdateThreadExecutorFactory.create(appModuleParam));
    // The JWT update handler combines the HTTP ApolloClient with the session manager, the error
    // consumer and its own executor. It is then handed to the socket event handler, the operation
    // factory and the coroutine runner, which all share this one instance.
    this.provideJwtUpdateHandlerProvider = DoubleCheck.provider(AppModule_ProvideJwtUpdateHandlerFactory.create(appModuleParam, provideApolloClientProvider, provideSessionManagerProvider, provideGlobalErrorConsumerProvider, provideJwtUpdateThreadExecutorProvider));
    this.provideSocketLifecycleManagerProvider = DoubleCheck.provider(AppModule_ProvideSocketLifecycleManagerFactory.create(appModuleParam));
    this.provideSocketEventHandlerProvider = DoubleCheck.provider(AppModule_ProvideSocketEventHandlerFactory.create(appModuleParam, provideWorkThreadExecutorProvider, provideJwtUpdateHandlerProvider, provideNetworkProvider, provideSocketLifecycleManagerProvider));
    // Builds the subscription transport factory from the shared OkHttp client, the WebSocket URL
    // and the socket event handler, so the transport and the operation factory are wired with the
    // same handler instance.
    this.provideSubscriptionTransportFactoryProvider = DoubleCheck.provider(AppModule_ProvideSubscriptionTransportFactoryFactory.create(appModuleParam, provideOkHttpClientProvider, provideWsUrlProvider, provideSocketEventHandlerProvider));
    // The second ApolloClient differs from the first by also taking the subscription transport
    // factory and the session manager; both clients share the OkHttp client, the server URL and
    // the Apollo executor.
    this.provideSocketApolloClientProvider = DoubleCheck.provider(AppModule_ProvideSocketApolloClientFactory.create(appModuleParam, provideOkHttpClientProvider, provideServerUrlProvider, provideSubscriptionTransportFactoryProvider, provideSessionManagerProvider, provideApolloThreadExecutorProvider));
    this.provideSocketThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvideSocketThreadExecutorFactory.create(appModuleParam));
    // Receives the same eight providers as the coroutine runner below, so both draw on identical
    // client, session, error, socket, JWT and executor instances.
    this.provideApolloOperationFactoryProvider = DoubleCheck.provider(AppModule_ProvideApolloOperationFactoryFactory.create(appModuleParam, provideApolloClientProvider, provideSocketApolloClientProvider, provideSessionManagerProvider, provideGlobalErrorConsumerProvider, provideSocketEventHandlerProvider, provideJwtUpdateHandlerProvider, provideSocketThreadExecutorProvider, provideWorkThreadExecutorProvider));
    this.provideRetrofitLoaderProvider = DoubleCheck.provider(AppModule_ProvideRetrofitLoaderFactory.create(appModuleParam, provideServerUrlProvider, provideOkHttpClientProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideContextProvider));
    this.provideSubscriptionsWebSocketWrapperProvider = DoubleCheck.provider(AppModule_ProvideSubscriptionsWebSocketWrapperFactory.create(appModuleParam, provideSessionManagerProvider, provideOkHttpClientProvider, provideWsUrlProvider));
    this.provideMainExecutionThreadProvider = DoubleCheck.provider(AppModule_ProvideMainExecutionThreadFactory.create(appModuleParam));
    this.provideIOExecutionThreadProvider = DoubleCheck.provider(AppModule_ProvideIOExecutionThreadFactory.create(appModuleParam));
    // Shares the Room executor with the appointment database, and the work executor with the
    // socket handler, the operation factory and the runners.
    this.provideRoomQueryFactoryProvider = DoubleCheck.provider(AppModule_ProvideRoomQueryFactoryFactory.create(appModuleParam, provideRoomThreadExecutorProvider, provideWorkThreadExecutorProvider));
    this.provideCoroutineApolloOperationRunnerProvider = DoubleCheck.provider(AppModule_ProvideCoroutineApolloOperationRunnerFactory.create(appModuleParam, provideApolloClientProvider, provideSocketApolloClientProvider, provideSessionManagerProvider, provideGlobalErrorConsumerProvider, provideSocketEventHandlerProvider, provideJwtUpdateHandlerProvider, provideSocketThreadExecutorProvider, provideWorkThreadExecutorProvider));
    // Wraps the plain coroutine runner with the NetworkProvider; this is the instance that
    // provideCoroutineApolloOperationRunner() returns and that the push notification manager
    // receives.
    this.provideNetworkAwareApolloOperationRunnerProvider = DoubleCheck.provider(AppModule_ProvideNetworkAwareApolloOperationRunnerFactory.create(appModuleParam, provideCoroutineApolloOperationRunnerProvider, provideNetworkProvider));
    // The push notification manager sits deepest in this graph: its first get() can pull in the
    // operation factory, both runners, both Apollo clients, the socket stack and the session
    // manager.
    this.providePushNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvidePushNotificationManagerFactory.create(appModuleParam, provideApolloOperationFactoryProvider, provideNetworkAwareApolloOperationRunnerProvider, provideSharedPreferencesProvider, provideWorkThreadExecutorProvider, provideMainExecutionThreadProvider));
    // The app-level INotificationManager is built only from the push notification manager, so
    // notificationManager() and pushNotificationManager() expose objects tied to one push manager.
    this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(appModuleParam, providePushNotificationManagerProvider));
    // Separate from the binding above: this yields the platform NotificationManager, built by the
    // module from the Context.
    this.provideSystemNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideSystemNotificationManagerFactory.create(appModuleParam, provideContextProvider));
    this.providesLoginNavigatorProvider = DoubleCheck.provider(AppModule_ProvidesLoginNavigatorFactory.create(appModuleParam, provideContextProvider));
    this.provideArgumentProvider = DoubleCheck.provider(AppModule_ProvideArgumentProviderFactory.create(appModuleParam));
    this.provideMediaDownloaderProvider = DoubleCheck.provider(AppModule_ProvideMediaDownloaderFactory.create(appModuleParam, provideServerUrlProvider));
    this.provideContentResolverProvider = DoubleCheck.provider(AppModule_ProvideContentResolverFactory.create(appModuleParam));
    this.provideCoroutineDispatchersProvider = DoubleCheck.provider(AppModule_ProvideCoroutineDispatchersProviderFactory.create(appModuleParam));
  }

  /**
   * Each accessor below only calls get() on one stored provider, so the first call creates the
   * object and any dependencies not yet created, and later calls return the cached one; the
   * exceptions are noted where they occur.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public String applicationId() {
    return provideApplicationIdProvider.get();
  }

  @Override
  public ClientTypeProvider clientTypeProvider() {
    return provideClientTypeProvider.get();
  }

  /**
   * Does not cache: every call runs the module's resources method with the shared Context and
   * language manager, so each call can yield a new Resources object rather than a shared one.
   */
  @Override
  public Resources resources() {
    return AppModule_ProvideResourcesFactory.provideResources(appModule, provideContextProvider.get(), provideLanguageManagerProvider.get());
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public NetworkProvider networkProvider() {
    return provideNetworkProvider.get();
  }

  @Override
  public AppointmentDatabase appointmentDatabase() {
    return provideAppointmentDatabaseProvider.get();
  }

  @Override
  public ApolloOperationFactory apolloOperationFactory() {
    // Returns the same factory instance that the push notification manager was or will be built
    // with.
    return provideApolloOperationFactoryProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public RetrofitLoader retrofitLoader() {
    return provideRetrofitLoaderProvider.get();
  }

  /**
   * The session manager is also passed to the OkHttp client, both Apollo clients, the JWT handler
   * and the WebSocket wrapper, so this accessor returns the instance they all hold.
   */
  @Override
  public IJwtSessionManager sessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public Analytics analytics() {
    return provideAnalyticsProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // The same SharedPreferences instance is read by the URL providers and given to the push
    // notification manager.
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public ISubscriptionsWebSocket subscriptionsWebSocketWrapper() {
    // Separate from the socket ApolloClient; it is built from the session manager, the OkHttp
    // client and the WebSocket URL.
    return provideSubscriptionsWebSocketWrapperProvider.get();
  }

  @Override
  public WorkThreadExecutor workThreadExecutor() {
    // This executor instance is shared with the socket event handler, the Room query factory, the
    // operation factory, the runners and the push notification manager.
    return provideWorkThreadExecutorProvider.get();
  }

  @Override
  public UIThreadScheduler UIExecutionThread() {
    return provideMainExecutionThreadProvider.get();
  }

  @Override
  public IOWorkThreadScheduler IOExecutionThread() {
    return provideIOExecutionThreadProvider.get();
  }

  @Override
  public SocketThreadExecutor socketThreadExecutor() {
    return provideSocketThreadExecutorProvider.get();
  }

  @Override
  public ApolloThreadExecutor apolloThreadExecutor() {
    return provideApolloThreadExecutorProvider.get();
  }

  @Override
  public OkHttpThreadExecutor okhttpThreadExecutor() {
    return provideOkHttpThreadExecutorProvider.get();
  }

  @Override
  public RoomThreadExecutor roomThreadExecutor() {
    return provideRoomThreadExecutorProvider.get();
  }

  @Override
  public JwtUpdateThreadExecutor jwtUpdateThreadExecutor() {
    return provideJwtUpdateThreadExecutorProvider.get();
  }

  @Override
  public RoomQueryFactory roomQueryFactory() {
    return provideRoomQueryFactoryProvider.get();
  }

  @Override
  public PushNotificationManager pushNotificationManager() {
    return providePushNotificationManagerProvider.get();
  }

  @Override
  public INotificationManager notificationManager() {
    return provideNotificationManagerProvider.get();
  }

  /**
   * Returns the platform NotificationManager, not the app's INotificationManager from
   * notificationManager().
   */
  @Override
  public NotificationManager provideAndroidNotificationManager() {
    return provideSystemNotificationManagerProvider.get();
  }

  /**
   * Returns the binding stored as providesLoginNavigatorProvider.
   */
  @Override
  public MainNavigator mainNavigator() {
    return providesLoginNavigatorProvider.get();
  }

  @Override
  public GlobalErrorConsumer globalErrorConsumer() {
    return provideGlobalErrorConsumerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public FemiLanguageManager femiLanguageManager() {
    return provideLanguageManagerProvider.get();
  }

  @Override
  public UserTypeProvider userTypeProvider() {
    return provideUserTypeProvider.get();
  }

  @Override
  public JwtUpdateHandler jwtUpdateHandler() {
    return provideJwtUpdateHandlerProvider.get();
  }

  @Override
  public SocketLifecycleManager socketLifecycleManager() {
    return provideSocketLifecycleManagerProvider.get();
  }

  @Override
  public ArgumentProvider argumentProvider() {
    return provideArgumentProvider.get();
  }

  @Override
  public MediaDownloader mediaDownloader() {
    return provideMediaDownloaderProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return provideContentResolverProvider.get();
  }

  /**
   * The method shares its name with the field it reads; inside the body, the name without
   * parentheses refers to the field.
   */
  @Override
  public DispatchersProvider provideCoroutineDispatchersProvider() {
    return provideCoroutineDispatchersProvider.get();
  }

  /**
   * Returns the network-aware runner, not the plain runner stored in
   * provideCoroutineApolloOperationRunnerProvider, even though the method name matches that field.
   */
  @Override
  public ICoroutineApolloOperationRunner provideCoroutineApolloOperationRunner() {
    return provideNetworkAwareApolloOperationRunnerProvider.get();
  }

  /**
   * Collects the single required AppModule; a Builder can be obtained only through builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws a
     * NullPointerException; calling it twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException if appModule(...) was never called. Otherwise each call
     * creates a separate component with its own set of cached instances, even when the same module
     * is reused.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
