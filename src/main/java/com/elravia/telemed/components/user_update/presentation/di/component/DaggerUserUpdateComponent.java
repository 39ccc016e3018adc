/*
 * Wires the user-update feature's object graph with Dagger. A Builder collects four upstream
 * component APIs, and initialize() chains providers so that each factory receives the providers of
 * its dependencies. Data flows from the app-level network, database and session objects through
 * the API, cache and local, remote and mock data stores into UserUpdateDataStoreFactory. From
 * there it moves into the repository, then the use cases, then the view-model map behind
 * UserUpdateViewModelFactory. Providers wrapped in DoubleCheck keep one instance per component,
 * while the managers and use cases returned by the public methods are new on each call; small
 * nested Provider classes turn methods of the upstream APIs into providers.
 */
package com.elravia.telemed.components.user_update.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToUserUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToUserUseCase;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository;
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponentApi;
import com.elravia.telemed.components.user_update.data.UserUpdateRepository;
import com.elravia.telemed.components.user_update.data.UserUpdateRepository_Factory;
import com.elravia.telemed.components.user_update.data.cache.IUserUpdateCache;
import com.elravia.telemed.components.user_update.data.cache.UserUpdateCache;
import com.elravia.telemed.components.user_update.data.cache.UserUpdateCache_Factory;
import com.elravia.telemed.components.user_update.data.mapper.AvailabilityUpdateApiModelMapper_Factory;
import com.elravia.telemed.components.user_update.data.mapper.UpdatedUserFieldsApiModelMapper_Factory;
import com.elravia.telemed.components.user_update.data.mapper.UserUpdateApiModelMapper;
import com.elravia.telemed.components.user_update.data.mapper.UserUpdateApiModelMapper_Factory;
import com.elravia.telemed.components.user_update.data.network.IUserUpdateApi;
import com.elravia.telemed.components.user_update.data.network.UserUpdateApi;
import com.elravia.telemed.components.user_update.data.network.UserUpdateApi_Factory;
import com.elravia.telemed.components.user_update.data.source.IUserUpdateDataStore;
import com.elravia.telemed.components.user_update.data.source.UserUpdateDataStoreFactory;
import com.elravia.telemed.components.user_update.data.source.UserUpdateDataStoreFactory_Factory;
import com.elravia.telemed.components.user_update.data.source.UserUpdateLocalDataStore;
import com.elravia.telemed.components.user_update.data.source.UserUpdateLocalDataStore_Factory;
import com.elravia.telemed.components.user_update.data.source.UserUpdateMockDataStore_Factory;
import com.elravia.telemed.components.user_update.data.source.UserUpdateRemoteDataStore;
import com.elravia.telemed.components.user_update.data.source.UserUpdateRemoteDataStore_Factory;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserAvailabilityUpdateUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserIdsUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUpdateUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase_Factory;
import com.elravia.telemed.components.user_update.domain.interactor.GetMyUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.GetMyUserUseCase_Factory;
import com.elravia.telemed.components.user_update.domain.interactor.ReportCurrentAvailabilityUseCase;
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.components.user_update.presentation.manager.UserAvailabilityUpdateManager;
import com.elravia.telemed.components.user_update.presentation.manager.UserUpdateManager;
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel;
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModelFactory;
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModelFactory_Factory;
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel_Factory;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * One instance is one graph, so two built components share no cached repository, data store or
 * view model.
 */
public final class DaggerUserUpdateComponent extends UserUpdateComponent {
  /**
   * Kept after construction because the accessor methods below read executors and the UI scheduler
   * from it each time they build a use case.
   */
  private final AppComponentApi appComponentApi;

  /**
   * Read only by refreshApptsBelongToUserUseCase, which takes its appointment card repository from
   * here.
   */
  private final AppointmentListComponentApi appointmentListComponentApi;

  /**
   * Read only by refreshUpcomingApptsBelongToUserUseCase, which takes its upcoming appointment
   * repository from here.
   */
  private final UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected null for
   * every argument; the session restore API is not stored as a field, because initialize()
   * captures it inside SessionRestoreRepositoryProvider.
   */
  private DaggerUserUpdateComponent(
      AppComponentApi appComponentApiParam,
      AppointmentListComponentApi appointmentListComponentApiParam,
      UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam,
      SessionRestoreComponentApi sessionRestoreComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    this.appointmentListComponentApi = appointmentListComponentApiParam;
    this.upcomingAppointmentComponentApi = upcomingAppointmentComponentApiParam;
    initialize(appComponentApiParam, appointmentListComponentApiParam, upcomingAppointmentComponentApiParam, sessionRestoreComponentApiParam);

  }

  /**
   * Returns a fresh, empty Builder; all four of its setters must be called before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One of the three IUserUpdateDataStore implementations handed to UserUpdateDataStoreFactory;
   * the remote and local providers below are the other two.
   */
  private Provider<IUserUpdateDataStore> provideUserUpdateMockDataStoreProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  /**
   * Unwrapped factory that builds a new UserUpdateApi on each get(); only its DoubleCheck wrapper
   * on the next field is passed on, so consumers see one instance.
   */
  private Provider<UserUpdateApi> userUpdateApiProvider;

  private Provider<IUserUpdateApi> provideUserUpdateApiProvider;

  private Provider<UserUpdateRemoteDataStore> userUpdateRemoteDataStoreProvider;

  private Provider<IUserUpdateDataStore> provideUserUpdateRemoteDataStoreProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<UserUpdateCache> userUpdateCacheProvider;

  private Provider<IUserUpdateCache> provideUserUpdateCacheProvider;

  private Provider<UserUpdateLocalDataStore> userUpdateLocalDataStoreProvider;

  private Provider<IUserUpdateDataStore> provideUserUpdateLocalDataStoreProvider;

  private Provider<UserUpdateDataStoreFactory> userUpdateDataStoreFactoryProvider;

  private Provider<UserUpdateApiModelMapper> userUpdateApiModelMapperProvider;

  private Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider;

  /**
   * Builds a new repository on each get(); the graph passes on only the cached wrapper below.
   */
  private Provider<UserUpdateRepository> userUpdateRepositoryProvider;

  private Provider<IUserUpdateRepository> provideUserUpdateRepositoryProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  private Provider<FlowUserUseCase> flowUserUseCaseProvider;

  private Provider<UserUpdateViewModel> userUpdateViewModelProvider;

  private Provider<ViewModel> provideUserUpdateViewModelProvider;

  /**
   * Maps a view model class to its provider; UserUpdateViewModelFactory receives this map, which
   * holds one entry keyed by UserUpdateViewModel.class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<UserUpdateViewModelFactory> userUpdateViewModelFactoryProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentListComponentApi appointmentListComponentApiParam,
      final UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam,
      final SessionRestoreComponentApi sessionRestoreComponentApiParam) {
    // DoubleCheck.provider keeps the object from the first get() and returns it on later calls,
    // giving one instance per component.
    this.provideUserUpdateMockDataStoreProvider = DoubleCheck.provider((Provider) UserUpdateMockDataStore_Factory.create());
    // Adapters query the upstream API on every get(); any caching comes from the DoubleCheck
    // wrapper of whatever consumes them, such as the API provider two lines down.
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    this.userUpdateApiProvider = UserUpdateApi_Factory.create(networkProvider, apolloOperationFactoryProvider);
    this.provideUserUpdateApiProvider = DoubleCheck.provider((Provider) userUpdateApiProvider);
    this.userUpdateRemoteDataStoreProvider = UserUpdateRemoteDataStore_Factory.create(provideUserUpdateApiProvider);
    this.provideUserUpdateRemoteDataStoreProvider = DoubleCheck.provider((Provider) userUpdateRemoteDataStoreProvider);
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    this.roomQueryFactoryProvider = new RoomQueryFactoryProvider(appComponentApiParam);
    // The cache is built from the database, the session manager, a UserEntityMapper and the Room
    // query factory; it is wrapped on the next line, so these are requested when the cache is
    // first built.
    this.userUpdateCacheProvider = UserUpdateCache_Factory.create(appointmentDatabaseProvider, sessionManagerProvider, UserEntityMapper_Factory.create(), roomQueryFactoryProvider);
    this.provideUserUpdateCacheProvider = DoubleCheck.provider((Provider) userUpdateCacheProvider);
    this.userUpdateLocalDataStoreProvider = UserUpdateLocalDataStore_Factory.create(provideUserUpdateCacheProvider);
    this.provideUserUpdateLocalDataStoreProvider = DoubleCheck.provider((Provider) userUpdateLocalDataStoreProvider);
    // All three data stores arrive as DoubleCheck providers, so the factory gets the same instance
    // of each however often it asks.
    this.userUpdateDataStoreFactoryProvider = UserUpdateDataStoreFactory_Factory.create(provideUserUpdateMockDataStoreProvider, provideUserUpdateRemoteDataStoreProvider, provideUserUpdateLocalDataStoreProvider);
    this.userUpdateApiModelMapperProvider = UserUpdateApiModelMapper_Factory.create(AvailabilityUpdateApiModelMapper_Factory.create());
    // The session restore repository comes from the fourth upstream API and is looked up again on
    // each get().
    this.sessionRestoreRepositoryProvider = new SessionRestoreRepositoryProvider(sessionRestoreComponentApiParam);
    this.userUpdateRepositoryProvider = UserUpdateRepository_Factory.create(userUpdateDataStoreFactoryProvider, userUpdateApiModelMapperProvider, UpdatedUserFieldsApiModelMapper_Factory.create(), UserApiModelMapper_Factory.create(), sessionRestoreRepositoryProvider);
    // Cached because the repository is the hub of the graph: both view-model use cases,
    // userUpdateRepository() and every use case built in the methods below receive this one
    // object.
    this.provideUserUpdateRepositoryProvider = DoubleCheck.provider((Provider) userUpdateRepositoryProvider);
    // Both thread providers are uncached adapters; the two use cases on the next lines take the
    // work executor and UI scheduler from them.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(appComponentApiParam);
    // These use cases are not cached themselves; a new pair is built only when a view model is
    // built, which the DoubleCheck on the view model provider limits to once.
    this.getMyUserUseCaseProvider = GetMyUserUseCase_Factory.create(provideUserUpdateRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.flowUserUseCaseProvider = FlowUserUseCase_Factory.create(provideUserUpdateRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.userUpdateViewModelProvider = UserUpdateViewModel_Factory.create(getMyUserUseCaseProvider, flowUserUseCaseProvider);
    this.provideUserUpdateViewModelProvider = DoubleCheck.provider((Provider) userUpdateViewModelProvider);
    // builder(1) declares the single entry put here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(UserUpdateViewModel.class, provideUserUpdateViewModelProvider).build();
    // Cached, so userUpdateViewModelFactory() returns the same factory on every call.
    this.userUpdateViewModelFactoryProvider = DoubleCheck.provider(UserUpdateViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public UserAvailabilityUpdateManager userAvailabilityUpdateManager() {
    // A new manager and a new availability use case on each call; only the repository inside them
    // is shared.
    return new UserAvailabilityUpdateManager(flowUserAvailabilityUpdateUseCase());
  }

  @Override
  public UserUpdateManager userUpdateManager() {
    // Collects four fresh use cases: two over this component's repository, and two refresh use
    // cases whose repositories come from the appointment list and upcoming appointment APIs.
    return new UserUpdateManager(flowUserUpdateUseCase(), flowUserIdsUseCase(), refreshApptsBelongToUserUseCase(), refreshUpcomingApptsBelongToUserUseCase());
  }

  @Override
  public ReportCurrentAvailabilityUseCase reportCurrentAvailabilityUseCase() {
    // Each upstream value passes through checkNotNullFromComponent, which throws
    // NullPointerException if the app API returns null; here the repository is the last argument,
    // whereas the flow use cases below take it first.
    return new ReportCurrentAvailabilityUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), provideUserUpdateRepositoryProvider.get());
  }

  @Override
  public UserUpdateViewModelFactory userUpdateViewModelFactory() {
    return userUpdateViewModelFactoryProvider.get();
  }

  @Override
  public IUserUpdateRepository userUpdateRepository() {
    // Returns the cached repository, the same object that every use case in this component
    // receives.
    return provideUserUpdateRepositoryProvider.get();
  }

  /**
   * Unlike flowUserIdsUseCase and the refresh use cases, this use case runs on the app's
   * socketThreadExecutor rather than its workThreadExecutor.
   */
  private FlowUserAvailabilityUpdateUseCase flowUserAvailabilityUpdateUseCase() {
    return new FlowUserAvailabilityUpdateUseCase(provideUserUpdateRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()));
  }

  /**
   * Also uses socketThreadExecutor, like the availability use case above.
   */
  private FlowUserUpdateUseCase flowUserUpdateUseCase() {
    return new FlowUserUpdateUseCase(provideUserUpdateRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()));
  }

  /**
   * Uses the work executor, like the refresh use cases, while still taking the repository as its
   * first argument.
   */
  private FlowUserIdsUseCase flowUserIdsUseCase() {
    return new FlowUserIdsUseCase(provideUserUpdateRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()));
  }

  /**
   * The only reader of appointmentListComponentApi.
   */
  private RefreshApptsBelongToUserUseCase refreshApptsBelongToUserUseCase() {
    return new RefreshApptsBelongToUserUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), Preconditions.checkNotNullFromComponent(appointmentListComponentApi.appointmentCardRepository()));
  }

  /**
   * The only reader of upcomingAppointmentComponentApi.
   */
  private RefreshUpcomingApptsBelongToUserUseCase refreshUpcomingApptsBelongToUserUseCase() {
    return new RefreshUpcomingApptsBelongToUserUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), Preconditions.checkNotNullFromComponent(upcomingAppointmentComponentApi.upcomingAppointmentRepository()));
  }

  /**
   * Setters reject null at once with a NullPointerException, and build() throws
   * IllegalStateException naming any API that was never set.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentListComponentApi appointmentListComponentApi;

    private UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

    private SessionRestoreComponentApi sessionRestoreComponentApi;

    private Builder() {
    }

    /**
     * A second call replaces the earlier value; returning this allows chained calls.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentListComponentApi(
        AppointmentListComponentApi appointmentListComponentApi) {
      this.appointmentListComponentApi = Preconditions.checkNotNull(appointmentListComponentApi);
      return this;
    }

    public Builder upcomingAppointmentComponentApi(
        UpcomingAppointmentComponentApi upcomingAppointmentComponentApi) {
      this.upcomingAppointmentComponentApi = Preconditions.checkNotNull(upcomingAppointmentComponentApi);
      return this;
    }

    public Builder sessionRestoreComponentApi(
        SessionRestoreComponentApi sessionRestoreComponentApi) {
      this.sessionRestoreComponentApi = Preconditions.checkNotNull(sessionRestoreComponentApi);
      return this;
    }

    /**
     * Each call makes an independent component with its own cached repository, data stores and
     * view model, even when the same Builder is reused.
     */
    public UserUpdateComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
      Preconditions.checkBuilderRequirement(upcomingAppointmentComponentApi, UpcomingAppointmentComponentApi.class);
      Preconditions.checkBuilderRequirement(sessionRestoreComponentApi, SessionRestoreComponentApi.class);
      return new DaggerUserUpdateComponent(appComponentApi, appointmentListComponentApi, upcomingAppointmentComponentApi, sessionRestoreComponentApi);
    }
  }

  /**
   * Each nested adapter holds one upstream API and forwards get() to one of its methods, throwing
   * NullPointerException if that method returns null; none of them caches the result.
   */
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Used only by UserUpdateApi_Factory, so it is read when the cached API is first built.
   */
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
   * Used only by the two view-model use cases in initialize(); the accessor methods call
   * UIExecutionThread() directly instead.
   */
  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Feeds the user-update cache together with the session manager and Room query factory adapters.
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

  /**
   * Read when the cached user-update cache is first built.
   */
  private static class RoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    RoomQueryFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  /**
   * The cache's second dependency, after the appointment database.
   */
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

  /**
   * The only adapter over SessionRestoreComponentApi; its value goes into the repository.
   */
  private static class SessionRestoreRepositoryProvider implements Provider<ISessionRestoreRepository> {
    private final SessionRestoreComponentApi sessionRestoreComponentApi;

    SessionRestoreRepositoryProvider(SessionRestoreComponentApi sessionRestoreComponentApi) {
      this.sessionRestoreComponentApi = sessionRestoreComponentApi;
    }

    @Override
    public ISessionRestoreRepository get() {
      return Preconditions.checkNotNullFromComponent(sessionRestoreComponentApi.sessionRestoreRepository());
    }
  }

  /**
   * Paired with NetworkProviderProvider as the second dependency of UserUpdateApi.
   */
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
}
