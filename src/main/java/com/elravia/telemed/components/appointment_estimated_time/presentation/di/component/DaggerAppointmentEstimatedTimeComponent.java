/*
 * Assembles the object graph for the appointment estimated-time feature from a single parent
 * AppComponentApi, which supplies the executors, scheduler, Apollo operation factory and
 * appointment database. Data flows from the Apollo factory through the API into a remote data
 * store, and from the database through a cache into a local data store. Those two stores and a
 * mock store feed a data-store factory, which the repository uses together with a mapper and the
 * thread executor. Two use cases share that repository and feed the view model, and a class-keyed
 * map of view model providers backs the view model factory. The graph is built once, in the
 * constructor, and is reached through the Builder.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_estimated_time.data.AppointmentEstimatedTimeRepository;
import com.elravia.telemed.components.appointment_estimated_time.data.AppointmentEstimatedTimeRepository_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.AppointmentEstimatedTimeCache;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.AppointmentEstimatedTimeCache_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.IAppointmentEstimatedTimeCache;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.mapper.AppointmentEstimatedTimeEntityMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeThreadExecutor;
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.AppointmentEstimatedTimeApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.FlowAppointmentEstimatedTimeMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.GetAppointmentEstimatedTimeMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.network.AppointmentEstimatedTimeApi;
import com.elravia.telemed.components.appointment_estimated_time.data.network.AppointmentEstimatedTimeApi_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.network.IAppointmentEstimatedTimeApi;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeDataStoreFactory;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeLocalDataStore;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeMockDataStore_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeRemoteDataStore;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_estimated_time.data.source.IAppointmentEstimatedTimeDataStore;
import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowAppointmentsEstimatedTimeWebSocketUseCase;
import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowAppointmentsEstimatedTimeWebSocketUseCase_Factory;
import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowEstimatedTimesTickUseCase;
import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowEstimatedTimesTickUseCase_Factory;
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository;
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.module.AppointmentEstimatedTimeModule_ProvideEstimatedTimeThreadExecutorFactory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.AppointmentEstimatedTimeModelMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.EstimateTickDataModelMapper;
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.EstimateTickDataModelMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel;
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentEstimatedTimeComponent extends AppointmentEstimatedTimeComponent {
  /**
   * Wrapped in DoubleCheck, so every get() on this component returns one executor. That same
   * instance is handed to the repository and returned by estimatedTimeThreadExecutor().
   */
  private Provider<EstimatedTimeThreadExecutor> provideEstimatedTimeThreadExecutorProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  /**
   * Unscoped provider that builds a new remote data store on each get(). Consumers receive the
   * memoized provideAppointmentEstimatedTimeRemoteDataStoreProvider instead, which holds it under
   * the interface type. The cache, local store and API field pairs follow the same pattern.
   */
  private Provider<AppointmentEstimatedTimeRemoteDataStore> appointmentEstimatedTimeRemoteDataStoreProvider;

  private Provider<AppointmentEstimatedTimeApi> appointmentEstimatedTimeApiProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<IAppointmentEstimatedTimeApi> provideAppointmentEstimatedTimeApiProvider;

  private Provider<AppointmentEstimatedTimeLocalDataStore> appointmentEstimatedTimeLocalDataStoreProvider;

  private Provider<IAppointmentEstimatedTimeCache> provideAppointmentEstimatedTimeCacheProvider;

  private Provider<AppointmentEstimatedTimeCache> appointmentEstimatedTimeCacheProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<IAppointmentEstimatedTimeDataStore> provideAppointmentEstimatedTimeLocalDataStoreProvider;

  private Provider<IAppointmentEstimatedTimeDataStore> provideAppointmentEstimatedTimeMockDataStoreProvider;

  private Provider<IAppointmentEstimatedTimeDataStore> provideAppointmentEstimatedTimeRemoteDataStoreProvider;

  private Provider<AppointmentEstimatedTimeRepository> appointmentEstimatedTimeRepositoryProvider;

  private Provider<AppointmentEstimatedTimeDataStoreFactory> appointmentEstimatedTimeDataStoreFactoryProvider;

  private Provider<IAppointmentEstimatedTimeRepository> provideAppointmentEstimatedTimeRepositoryProvider;

  private Provider<FlowEstimatedTimesTickUseCase> flowEstimatedTimesTickUseCaseProvider;

  private Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private Provider<FlowAppointmentsEstimatedTimeWebSocketUseCase> flowAppointmentsEstimatedTimeWebSocketUseCaseProvider;

  private Provider<EstimateTickDataModelMapper> estimateTickDataModelMapperProvider;

  private Provider<AppointmentEstimatedTimeViewModel> appointmentEstimatedTimeViewModelProvider;

  /**
   * Has exactly one entry, keyed by AppointmentEstimatedTimeViewModel.class. A lookup for any
   * other ViewModel class finds no provider in this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentEstimatedTimeViewModelFactory> appointmentEstimatedTimeViewModelFactoryProvider;

  /**
   * Private, so Builder.build() is the only way to create the component, and that path has already
   * checked that the parent is non-null.
   */
  private DaggerAppointmentEstimatedTimeComponent(
      AppComponentApi appComponentApiParam) {
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures the provider objects passed to it at create
   * time. A field read before it is assigned would be captured as null, and the failure would only
   * surface when the dependency is first requested.
   */
  private void initialize(final AppComponentApi appComponentApiParam) {
    this.provideEstimatedTimeThreadExecutorProvider = DoubleCheck.provider(AppointmentEstimatedTimeModule_ProvideEstimatedTimeThreadExecutorFactory.create());
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.IOExecutionThreadProvider = new IOExecutionThreadProvider(appComponentApiParam);
    // Assigns apolloOperationFactoryProvider inside the argument list, so the field is set just
    // before the API factory captures it. The two mapper factories take no dependencies.
    this.appointmentEstimatedTimeApiProvider = AppointmentEstimatedTimeApi_Factory.create(apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam), GetAppointmentEstimatedTimeMapper_Factory.create(), FlowAppointmentEstimatedTimeMapper_Factory.create());
    // The raw Provider cast lets a Provider of the concrete API be stored as a Provider of its
    // interface. DoubleCheck then makes every consumer share one API instance.
    this.provideAppointmentEstimatedTimeApiProvider = DoubleCheck.provider((Provider) appointmentEstimatedTimeApiProvider);
    this.appointmentEstimatedTimeRemoteDataStoreProvider = AppointmentEstimatedTimeRemoteDataStore_Factory.create(provideAppointmentEstimatedTimeApiProvider);
    this.provideAppointmentEstimatedTimeRemoteDataStoreProvider = DoubleCheck.provider((Provider) appointmentEstimatedTimeRemoteDataStoreProvider);
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    this.appointmentEstimatedTimeCacheProvider = AppointmentEstimatedTimeCache_Factory.create(appointmentDatabaseProvider, AppointmentEstimatedTimeEntityMapper_Factory.create());
    this.provideAppointmentEstimatedTimeCacheProvider = DoubleCheck.provider((Provider) appointmentEstimatedTimeCacheProvider);
    this.appointmentEstimatedTimeLocalDataStoreProvider = AppointmentEstimatedTimeLocalDataStore_Factory.create(provideAppointmentEstimatedTimeCacheProvider);
    this.provideAppointmentEstimatedTimeLocalDataStoreProvider = DoubleCheck.provider((Provider) appointmentEstimatedTimeLocalDataStoreProvider);
    // The mock store has no dependencies, yet it is still memoized, so the data-store factory
    // always sees the same mock instance.
    this.provideAppointmentEstimatedTimeMockDataStoreProvider = DoubleCheck.provider((Provider) AppointmentEstimatedTimeMockDataStore_Factory.create());
    // The data-store factory receives all three stores as memoized providers. Any choice it makes
    // between remote, local and mock therefore works on the same shared instances.
    this.appointmentEstimatedTimeDataStoreFactoryProvider = DoubleCheck.provider((Provider) AppointmentEstimatedTimeDataStoreFactory_Factory.create(provideAppointmentEstimatedTimeRemoteDataStoreProvider, provideAppointmentEstimatedTimeLocalDataStoreProvider, provideAppointmentEstimatedTimeMockDataStoreProvider));
    // Combines the store factory, a new API-model mapper and the shared estimated-time executor.
    // Memoizing it on the next line means the tick use case, the web-socket use case and
    // appointmentEstimatedTimeRepository() all get the same repository.
    this.appointmentEstimatedTimeRepositoryProvider = AppointmentEstimatedTimeRepository_Factory.create(appointmentEstimatedTimeDataStoreFactoryProvider, AppointmentEstimatedTimeApiModelMapper_Factory.create(), provideEstimatedTimeThreadExecutorProvider);
    this.provideAppointmentEstimatedTimeRepositoryProvider = DoubleCheck.provider((Provider) appointmentEstimatedTimeRepositoryProvider);
    // Unscoped, so each view model built below gets its own tick use case. That use case runs on
    // the parent's work executor and IO scheduler.
    this.flowEstimatedTimesTickUseCaseProvider = FlowEstimatedTimesTickUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, provideAppointmentEstimatedTimeRepositoryProvider);
    this.socketThreadExecutorProvider = new SocketThreadExecutorProvider(appComponentApiParam);
    // Differs from the tick use case only in taking the parent's socket executor instead of the
    // work executor. It shares the same IO scheduler and repository.
    this.flowAppointmentsEstimatedTimeWebSocketUseCaseProvider = FlowAppointmentsEstimatedTimeWebSocketUseCase_Factory.create(socketThreadExecutorProvider, IOExecutionThreadProvider, provideAppointmentEstimatedTimeRepositoryProvider);
    this.estimateTickDataModelMapperProvider = EstimateTickDataModelMapper_Factory.create(AppointmentEstimatedTimeModelMapper_Factory.create());
    // Left unscoped, so each get() on this provider builds a new view model with new use cases and
    // mappers. Keeping one instance per screen is therefore up to whatever ViewModelProvider
    // stores it.
    this.appointmentEstimatedTimeViewModelProvider = AppointmentEstimatedTimeViewModel_Factory.create(flowEstimatedTimesTickUseCaseProvider, flowAppointmentsEstimatedTimeWebSocketUseCaseProvider, AppointmentEstimatedTimeModelMapper_Factory.create(), estimateTickDataModelMapperProvider);
    // builder(1) sizes the map for its single entry. The value is the provider itself, not a view
    // model, so nothing is created until the factory asks for that key.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentEstimatedTimeViewModel.class, (Provider) appointmentEstimatedTimeViewModelProvider).build();
    // The view model factory is memoized, while the providers inside its map are not. Repeated
    // calls to estimatedTimeViewModelFactory() thus return one factory that can still produce
    // fresh view models.
    this.appointmentEstimatedTimeViewModelFactoryProvider = DoubleCheck.provider((Provider) AppointmentEstimatedTimeViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public EstimatedTimeThreadExecutor estimatedTimeThreadExecutor() {
    // Returns the same instance on every call for this component, because the provider is
    // memoized.
    return provideEstimatedTimeThreadExecutorProvider.get();
  }

  @Override
  public AppointmentEstimatedTimeViewModelFactory estimatedTimeViewModelFactory() {
    return appointmentEstimatedTimeViewModelFactoryProvider.get();
  }

  @Override
  public IAppointmentEstimatedTimeRepository appointmentEstimatedTimeRepository() {
    // Returns the memoized repository. Callers outside this graph share state with the two use
    // cases inside it.
    return provideAppointmentEstimatedTimeRepositoryProvider.get();
  }

  /**
   * Reads the executor from the parent on every get() and does not keep its own copy. Caching, if
   * any, depends on how the parent supplies it. The other parent-backed providers below follow the
   * same pattern.
   */
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      // checkNotNullFromComponent throws NullPointerException when the parent returns null. The
      // failure therefore appears where the dependency is first requested, not when the component
      // is built.
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  private static class IOExecutionThreadProvider implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    IOExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      // The tick and web-socket use cases both request this scheduler, and each request calls the
      // parent again.
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      // Requested when the API is first built. Because the API is memoized, this normally happens
      // once per component.
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      // Only the cache factory consumes this. The cache is memoized, so the database is normally
      // fetched from the parent once.
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  private static class SocketThreadExecutorProvider implements Provider<SocketThreadExecutor> {
    private final AppComponentApi appComponentApi;

    SocketThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public SocketThreadExecutor get() {
      // Only the web-socket use case consumes this. Since that use case is unscoped, the parent is
      // asked again for each new view model.
      return Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor());
    }
  }

  /**
   * Holds the single required dependency until build(). Calling build() twice yields two
   * independent components, each with its own memoized singletons.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null at once with a NullPointerException, so a bad parent is caught here rather
      // than at first use.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public AppointmentEstimatedTimeComponent build() {
      // Throws IllegalStateException when appComponentApi(...) was never called. This keeps the
      // private constructor from ever receiving a null parent.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerAppointmentEstimatedTimeComponent(appComponentApi);
    }
  }
}
