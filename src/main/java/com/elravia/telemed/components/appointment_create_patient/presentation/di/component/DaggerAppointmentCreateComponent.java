/*
 * Builds the object graph for creating a patient appointment. Network, GraphQL operation, session
 * and thread-scheduling services come from a parent AppComponentApi. They feed a chain that runs
 * API, remote data store, data store factory and then repository, and the repository is shared by
 * three use cases that a CreateAppointmentViewModel consumes. That view model is reached through a
 * class-keyed map held by a view model factory. The API, remote data store, data store factory,
 * repository, view model and view model factory are each cached once per component through
 * DoubleCheck. The fragment and the out-of-hours dialog therefore receive the same factory and
 * view model, and instances come only from Builder, which needs the parent API first.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_create_patient.data.CreateAppointmentRepository;
import com.elravia.telemed.components.appointment_create_patient.data.CreateAppointmentRepository_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.CalendarApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.ContractApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.ContractConnectionApiModelMapper;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.ContractConnectionApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.CreateAppointmentInputApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.ContractConnectionMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.OperationHoursMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.network.CreateAppointmentApi;
import com.elravia.telemed.components.appointment_create_patient.data.network.CreateAppointmentApi_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.network.ICreateAppointmentApi;
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentDataStoreFactory;
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentRemoteDataStore;
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_create_patient.data.source.ICreateAppointmentDataStore;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.CreateAppointmentUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.CreateAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetContractsUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetContractsUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetOperationHoursUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetOperationHoursUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.CalendarModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractConnectionModelMapper;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractConnectionModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.UnscheduledAppointmentInputModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment;
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment_MembersInjector;
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog;
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog_MembersInjector;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentCreateComponent extends AppointmentCreateComponent {
  /**
   * Every provider field is assigned once in initialize and only read afterwards; the five that
   * wrap parent services re-query AppComponentApi on each get instead of caching.
   */
  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<CreateAppointmentApi> createAppointmentApiProvider;

  /**
   * Caching view of createAppointmentApiProvider typed as the interface, so anything depending on
   * ICreateAppointmentApi gets the single shared CreateAppointmentApi.
   */
  private Provider<ICreateAppointmentApi> provideCreateAppointmentApiProvider;

  private Provider<CreateAppointmentRemoteDataStore> createAppointmentRemoteDataStoreProvider;

  private Provider<ICreateAppointmentDataStore> provideCreateAppointmentRemoteDatastoreProvider;

  private Provider<CreateAppointmentDataStoreFactory> createAppointmentDataStoreFactoryProvider;

  private Provider<ContractConnectionApiModelMapper> contractConnectionApiModelMapperProvider;

  private Provider<CreateAppointmentRepository> createAppointmentRepositoryProvider;

  private Provider<ICreateAppointmentRepository> provideCreateAppointmentRepositoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private Provider<CreateAppointmentUseCase> createAppointmentUseCaseProvider;

  private Provider<GetOperationHoursUseCase> getOperationHoursUseCaseProvider;

  private Provider<ContractConnectionModelMapper> contractConnectionModelMapperProvider;

  private Provider<CreateAppointmentViewModel> createAppointmentViewModelProvider;

  private Provider<ViewModel> provideCreateAppointmentViewModelProvider;

  /**
   * Holds the one-entry map from view model class to provider that the view model factory uses for
   * lookups.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentCreateViewModelFactory> appointmentCreateViewModelFactoryProvider;

  /**
   * Kept beyond initialize because the fragment's navigator is fetched from the parent at
   * injection time rather than through a stored provider.
   */
  private final AppComponentApi appComponentApi;

  /**
   * Private so that Builder is the only entry point, which guarantees a non-null parent before
   * initialize runs; every provide and inject method depends on initialize having filled the
   * fields.
   */
  private DaggerAppointmentCreateComponent(AppComponentApi appComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactory(appComponentApiParam);
    this.sessionManagerProvider = new AppComponentApiSessionManager(appComponentApiParam);
    // The API is created with the network provider, the operation factory, the session manager,
    // and mappers for contract connections and operation hours.
    this.createAppointmentApiProvider = CreateAppointmentApi_Factory.create(networkProvider, apolloOperationFactoryProvider, ContractConnectionMapper_Factory.create(), OperationHoursMapper_Factory.create(), sessionManagerProvider);
    // DoubleCheck.provider creates the API on the first get and returns that same object
    // afterwards; the raw cast retypes it to the interface, and the unchecked warning this raises
    // is suppressed on initialize.
    this.provideCreateAppointmentApiProvider = DoubleCheck.provider((Provider) createAppointmentApiProvider);
    this.createAppointmentRemoteDataStoreProvider = CreateAppointmentRemoteDataStore_Factory.create(provideCreateAppointmentApiProvider);
    // Cached like the API, so the data store factory built on the next line always wraps one
    // shared remote data store.
    this.provideCreateAppointmentRemoteDatastoreProvider = DoubleCheck.provider((Provider) createAppointmentRemoteDataStoreProvider);
    // Wrapped directly without a cast because the factory type is already the declared field type.
    this.createAppointmentDataStoreFactoryProvider = DoubleCheck.provider(CreateAppointmentDataStoreFactory_Factory.create(provideCreateAppointmentRemoteDatastoreProvider));
    // Not wrapped in DoubleCheck, so this mapper is not cached here; only the repository that
    // receives it is.
    this.contractConnectionApiModelMapperProvider = ContractConnectionApiModelMapper_Factory.create(ContractApiModelMapper_Factory.create());
    this.createAppointmentRepositoryProvider = CreateAppointmentRepository_Factory.create(createAppointmentDataStoreFactoryProvider, contractConnectionApiModelMapperProvider, CalendarApiModelMapper_Factory.create(), CreateAppointmentInputApiModelMapper_Factory.create());
    // Caching the repository means the three use cases below and
    // provideCreateAppointmentRepository all share one instance.
    this.provideCreateAppointmentRepositoryProvider = DoubleCheck.provider((Provider) createAppointmentRepositoryProvider);
    // The worker executor and UI scheduler come from the parent, so threading is the same as
    // elsewhere in the app.
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutor(appComponentApiParam);
    this.UIExecutionThreadProvider = new AppComponentApiUIExecutionThread(appComponentApiParam);
    // Each use case receives the same cached repository plus the two threading services; the use
    // cases themselves are not cached.
    this.getContractsUseCaseProvider = GetContractsUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.createAppointmentUseCaseProvider = CreateAppointmentUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.getOperationHoursUseCaseProvider = GetOperationHoursUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.contractConnectionModelMapperProvider = ContractConnectionModelMapper_Factory.create(ContractModelMapper_Factory.create());
    // The view model receives all three use cases plus mappers for contract connections,
    // unscheduled appointment input and calendar data.
    this.createAppointmentViewModelProvider = CreateAppointmentViewModel_Factory.create(getContractsUseCaseProvider, createAppointmentUseCaseProvider, getOperationHoursUseCaseProvider, contractConnectionModelMapperProvider, UnscheduledAppointmentInputModelMapper_Factory.create(), CalendarModelMapper_Factory.create());
    this.provideCreateAppointmentViewModelProvider = DoubleCheck.provider((Provider) createAppointmentViewModelProvider);
    // Initial capacity 1 matches the single entry; asking the factory for any ViewModel class
    // other than CreateAppointmentViewModel finds no provider in this map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(CreateAppointmentViewModel.class, provideCreateAppointmentViewModelProvider).build();
    // Cached so that every injection target receives the same factory, which in turn serves the
    // same cached view model.
    this.appointmentCreateViewModelFactoryProvider = DoubleCheck.provider((Provider) AppointmentCreateViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public ICreateAppointmentRepository provideCreateAppointmentRepository() {
    // On the first call this builds the whole chain down to the API; later calls return the same
    // repository.
    return provideCreateAppointmentRepositoryProvider.get();
  }

  @Override
  public AppointmentCreateViewModelFactory provideViewModelFactory() {
    return appointmentCreateViewModelFactoryProvider.get();
  }

  @Override
  public void inject(AppointmentCreateFragment client) {
    injectAppointmentCreateFragment(client);
  }

  @Override
  public void inject(ServiceOutOfHoursDialog client) {
    injectServiceOutOfHoursDialog(client);
  }

  private AppointmentCreateFragment injectAppointmentCreateFragment(
      AppointmentCreateFragment instance) {
    // The factory is the component's single cached instance, while the navigator is looked up from
    // the parent on every injection and a null from the parent throws NullPointerException.
    AppointmentCreateFragment_MembersInjector.injectViewModelFactory(instance, appointmentCreateViewModelFactoryProvider.get());
    AppointmentCreateFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
    return instance;
  }

  private ServiceOutOfHoursDialog injectServiceOutOfHoursDialog(
      ServiceOutOfHoursDialog instance) {
    // Receives only the view model factory; since it is the same instance the fragment gets, both
    // screens resolve the same CreateAppointmentViewModel within one component.
    ServiceOutOfHoursDialog_MembersInjector.injectViewModelFactory(instance, appointmentCreateViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the required parent API before the component can be constructed.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects a null parent immediately instead of deferring the failure to build.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public AppointmentCreateComponent build() {
      // Throws IllegalStateException if appComponentApi was never called, so a component without a
      // parent cannot exist.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      // A new component, with its own cached repository and view model, is created on every build
      // call.
      return new DaggerAppointmentCreateComponent(appComponentApi);
    }
  }

  /**
   * Adapts a parent method to Provider; it is not cached, so each get asks the parent again and
   * fails with NullPointerException if the parent returns null.
   */
  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Same adapter pattern, supplying the operation factory the API needs for its GraphQL calls.
   */
  private static class AppComponentApiApolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Adapter for the session manager passed into the API; it is re-read from the parent on each
   * get.
   */
  private static class AppComponentApiSessionManager implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSessionManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  /**
   * Supplies the worker-thread executor that all three use cases share.
   */
  private static class AppComponentApiWorkThreadExecutor implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutor(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Supplies the UI scheduler; the field that holds it is named UIExecutionThreadProvider after
   * the parent method it calls.
   */
  private static class AppComponentApiUIExecutionThread implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUIExecutionThread(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }
}
