/*
 * Assembles the appointment-search object graph from a single AppComponentApi passed through
 * Builder. That API provides the database, work executor and UI scheduler. From them initialize
 * chains cache, local data store, data store factory, repository, the get and save use cases, the
 * view model, a class-keyed view-model map and the view-model factory. Each step is built from
 * providers created in earlier steps, so the statement order in initialize matters. The cache,
 * data store, repository, view-model binding and view-model factory are wrapped in DoubleCheck, so
 * each is created at most once per component instance. The data store factory and both use cases
 * are built anew per request.
 */
package com.elravia.telemed.components.appointment_search.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_search.data.SearchAppointmentsRepository;
import com.elravia.telemed.components.appointment_search.data.SearchAppointmentsRepository_Factory;
import com.elravia.telemed.components.appointment_search.data.cache.ISearchAppointmentsCache;
import com.elravia.telemed.components.appointment_search.data.cache.SearchAppointmentsCache;
import com.elravia.telemed.components.appointment_search.data.cache.SearchAppointmentsCache_Factory;
import com.elravia.telemed.components.appointment_search.data.cache.mapper.AppointmentSearchEntityMapper_Factory;
import com.elravia.telemed.components.appointment_search.data.mapper.AppointmentSearchApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_search.data.source.ISearchAppointmentsDataStore;
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentDataStoreFactory;
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentsLocalDataStore;
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentsLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_search.domain.interactor.GetAppointmentSearchUseCase;
import com.elravia.telemed.components.appointment_search.domain.interactor.GetAppointmentSearchUseCase_Factory;
import com.elravia.telemed.components.appointment_search.domain.interactor.SaveAppointmentSearchUseCase;
import com.elravia.telemed.components.appointment_search.domain.interactor.SaveAppointmentSearchUseCase_Factory;
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository;
import com.elravia.telemed.components.appointment_search.presentation.mapper.AppointmentSearchModelMapper_Factory;
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory;
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel;
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModelFactory;
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerSearchAppointmentsComponent extends SearchAppointmentsComponent {
  /**
   * Every provider field is assigned exactly once, in initialize. After that the fields are only
   * read, by later initialize steps or by the two accessors.
   */
  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<SearchAppointmentsCache> searchAppointmentsCacheProvider;

  private Provider<ISearchAppointmentsCache> provideSearchAppointmentsCacheProvider;

  private Provider<SearchAppointmentsLocalDataStore> searchAppointmentsLocalDataStoreProvider;

  private Provider<ISearchAppointmentsDataStore> provideSearchAppointmentsDataStoreProvider;

  private Provider<SearchAppointmentDataStoreFactory> searchAppointmentDataStoreFactoryProvider;

  private Provider<SearchAppointmentsRepository> searchAppointmentsRepositoryProvider;

  private Provider<ISearchAppointmentsRepository> provideSearchAppointmentsRepositoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<GetAppointmentSearchUseCase> getAppointmentSearchUseCaseProvider;

  private Provider<SaveAppointmentSearchUseCase> saveAppointmentSearchUseCaseProvider;

  private Provider<AppointmentSearchViewModel> appointmentSearchViewModelProvider;

  private Provider<ViewModel> bindAppointmentSearchViewModelProvider;

  /**
   * Holds a map from view-model class to provider. It is filled in initialize with a single entry
   * for AppointmentSearchViewModel.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentSearchViewModelFactory> appointmentSearchViewModelFactoryProvider;

  private Provider<AppointmentSearchVMFactory> bindViewModelFactoryProvider;

  /**
   * The constructor is private, so Builder.build is the only path in, and that path has already
   * checked that appComponentApi is set.
   */
  private DaggerSearchAppointmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This adapter asks appComponentApi for the database on every get. It does no caching of its
    // own.
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(builder.appComponentApi);
    this.searchAppointmentsCacheProvider = SearchAppointmentsCache_Factory.create(appointmentDatabaseProvider, AppointmentSearchEntityMapper_Factory.create());
    // The raw Provider cast lets the concrete-cache provider fill an interface-typed field.
    // DoubleCheck makes the first get build the cache and every later get return that same
    // instance, guarded for concurrent first calls.
    this.provideSearchAppointmentsCacheProvider = DoubleCheck.provider((Provider) searchAppointmentsCacheProvider);
    this.searchAppointmentsLocalDataStoreProvider = SearchAppointmentsLocalDataStore_Factory.create(provideSearchAppointmentsCacheProvider);
    this.provideSearchAppointmentsDataStoreProvider = DoubleCheck.provider((Provider) searchAppointmentsLocalDataStoreProvider);
    // The data store factory is unscoped, but every copy receives the single shared local data
    // store built through the DoubleCheck provider above.
    this.searchAppointmentDataStoreFactoryProvider = SearchAppointmentDataStoreFactory_Factory.create(provideSearchAppointmentsDataStoreProvider);
    this.searchAppointmentsRepositoryProvider = SearchAppointmentsRepository_Factory.create(searchAppointmentDataStoreFactoryProvider, AppointmentSearchApiModelMapper_Factory.create());
    // The repository is scoped here, so the accessor below and both use cases end up with the same
    // repository object.
    this.provideSearchAppointmentsRepositoryProvider = DoubleCheck.provider((Provider) searchAppointmentsRepositoryProvider);
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(builder.appComponentApi);
    // The executor and scheduler adapters are unscoped and defer to appComponentApi on each get.
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(builder.appComponentApi);
    // Both use cases receive identical executor, scheduler and repository providers. Each get on
    // these unscoped providers still produces a new use case.
    this.getAppointmentSearchUseCaseProvider = GetAppointmentSearchUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSearchAppointmentsRepositoryProvider);
    this.saveAppointmentSearchUseCaseProvider = SaveAppointmentSearchUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSearchAppointmentsRepositoryProvider);
    this.appointmentSearchViewModelProvider = AppointmentSearchViewModel_Factory.create(AppointmentSearchModelMapper_Factory.create(), getAppointmentSearchUseCaseProvider, saveAppointmentSearchUseCaseProvider);
    // Because this binding is scoped, the map entry built below returns the same
    // AppointmentSearchViewModel for the whole life of this component instance.
    this.bindAppointmentSearchViewModelProvider = DoubleCheck.provider((Provider) appointmentSearchViewModelProvider);
    // The size passed to builder, 1, matches the single put that follows. Registering another view
    // model needs another put and a matching count.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentSearchViewModel.class, (Provider) bindAppointmentSearchViewModelProvider).build();
    this.appointmentSearchViewModelFactoryProvider = AppointmentSearchViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    // The view-model factory is scoped, so repeated calls to appointmentSearchVMFactory return one
    // instance backed by the one-entry map.
    this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) appointmentSearchViewModelFactoryProvider);
  }

  @Override
  public ISearchAppointmentsRepository provideSearchAppointmentsRepository() {
    // Returns the DoubleCheck-scoped repository, so repeated calls yield the same instance.
    return provideSearchAppointmentsRepositoryProvider.get();
  }

  @Override
  public AppointmentSearchVMFactory appointmentSearchVMFactory() {
    return bindViewModelFactoryProvider.get();
  }

  /**
   * appComponentApi is the only input the graph needs. The setter rejects null immediately, and
   * build throws if the setter was never called.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public SearchAppointmentsComponent build() {
      // Without this check a missing API would only surface later, as a null dereference inside an
      // adapter's get.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerSearchAppointmentsComponent(this);
    }
  }

  /**
   * Adapts one AppComponentApi method to Provider form. If the upstream component returns null,
   * checkNotNullFromComponent throws instead of letting null into the graph.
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
   * This adapter, like the other two, queries appComponentApi on each get, so it returns whatever
   * instance the upstream component chooses.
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

  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // The scheduler comes from the API method UIExecutionThread and gets the same null check as
      // the other two adapters.
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }
}
