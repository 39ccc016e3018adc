/*
 * Wires the availability calendar feature. The builder takes the app-level component, the
 * constructor runs initialize() once to link a graph of providers, and inject() later fills the
 * calendar fragment's view model factory field. Dependencies from the app component are fetched
 * through small adapter classes on every request, and a null result is rejected. Cache, local and
 * remote data sources, API, repository and view model factory are wrapped in DoubleCheck, so each
 * is created once per component on first use. The use case and view model providers build a new
 * object every time.
 */
package com.elravia.telemed.components.availability_calendar.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.availability_calendar.data.AvailabilityCalendarRepository;
import com.elravia.telemed.components.availability_calendar.data.AvailabilityCalendarRepository_Factory;
import com.elravia.telemed.components.availability_calendar.data.cache.AvailabilityCalendarCache;
import com.elravia.telemed.components.availability_calendar.data.cache.AvailabilityCalendarCache_Factory;
import com.elravia.telemed.components.availability_calendar.data.cache.IAvailabilityCalendarCache;
import com.elravia.telemed.components.availability_calendar.data.mapper.AvailabilityCalendarAttributesMapper_Factory;
import com.elravia.telemed.components.availability_calendar.data.network.AvailabilityCalendarApi;
import com.elravia.telemed.components.availability_calendar.data.network.AvailabilityCalendarApi_Factory;
import com.elravia.telemed.components.availability_calendar.data.network.IAvailabilityCalendarApi;
import com.elravia.telemed.components.availability_calendar.data.source.IAvailabilityCalendarDataSource;
import com.elravia.telemed.components.availability_calendar.data.source.LocalAvailabilityCalendarDataSource;
import com.elravia.telemed.components.availability_calendar.data.source.LocalAvailabilityCalendarDataSource_Factory;
import com.elravia.telemed.components.availability_calendar.data.source.RemoteAvailabilityCalendarDataSource;
import com.elravia.telemed.components.availability_calendar.data.source.RemoteAvailabilityCalendarDataSource_Factory;
import com.elravia.telemed.components.availability_calendar.domain.interactor.GetAvailabilityCalendarDataUseCase;
import com.elravia.telemed.components.availability_calendar.domain.interactor.GetAvailabilityCalendarDataUseCase_Factory;
import com.elravia.telemed.components.availability_calendar.domain.repository.IAvailabilityCalendarRepository;
import com.elravia.telemed.components.availability_calendar.presentation.view.CalendarFragment;
import com.elravia.telemed.components.availability_calendar.presentation.view.CalendarFragment_MembersInjector;
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModel;
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModelFactory;
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModelFactory_Factory;
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAvailabilityCalendarComponent implements AvailabilityCalendarComponent {
  // All provider fields are assigned only in initialize(), which the constructor calls, so they
  // are set before inject() can run.
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<AvailabilityCalendarCache> availabilityCalendarCacheProvider;

  // Caching wrapper over the cache factory. The local data source factory receives this wrapper,
  // so every local data source built here shares one cache.
  private Provider<IAvailabilityCalendarCache> bindCacheProvider;

  private Provider<LocalAvailabilityCalendarDataSource> localAvailabilityCalendarDataSourceProvider;

  private Provider<IAvailabilityCalendarDataSource> bindLocalDataSourceProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<AvailabilityCalendarApi> availabilityCalendarApiProvider;

  private Provider<IAvailabilityCalendarApi> bindApiProvider;

  private Provider<RemoteAvailabilityCalendarDataSource> remoteAvailabilityCalendarDataSourceProvider;

  private Provider<IAvailabilityCalendarDataSource> bindRemoteDataSourceProvider;

  private Provider<AvailabilityCalendarRepository> availabilityCalendarRepositoryProvider;

  private Provider<IAvailabilityCalendarRepository> bindRepositoryProvider;

  private Provider<FemiLanguageManager> femiLanguageManagerProvider;

  private Provider<GetAvailabilityCalendarDataUseCase> getAvailabilityCalendarDataUseCaseProvider;

  private Provider<AvailabilityCalendarViewModel> availabilityCalendarViewModelProvider;

  // Maps each view model class to the provider that builds it; only one entry, for the calendar
  // view model, is registered.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AvailabilityCalendarViewModelFactory> availabilityCalendarViewModelFactoryProvider;

  // Private, so instances come only from Builder.build(), which has already checked that the app
  // component was set.
  private DaggerAvailabilityCalendarComponent(AppComponentApi appComponentApiParam) {
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
    // Order matters here. Each create() captures the provider fields passed to it, so a field must
    // be assigned before any later line reads it. Moving a line above its inputs would hand a null
    // provider to a factory, and it would fail on its first get().
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIThreadSchedulerProvider(appComponentApiParam);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    this.availabilityCalendarCacheProvider = AvailabilityCalendarCache_Factory.create(sessionManagerProvider);
    // The raw Provider cast lets the concrete cache provider be stored as the interface-typed
    // provider. DoubleCheck then returns the same cache for every request, so three lookups in one
    // component still see one cache.
    this.bindCacheProvider = DoubleCheck.provider((Provider) availabilityCalendarCacheProvider);
    this.localAvailabilityCalendarDataSourceProvider = LocalAvailabilityCalendarDataSource_Factory.create(bindCacheProvider);
    this.bindLocalDataSourceProvider = DoubleCheck.provider((Provider) localAvailabilityCalendarDataSourceProvider);
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    this.availabilityCalendarApiProvider = AvailabilityCalendarApi_Factory.create(networkProvider, apolloOperationFactoryProvider);
    this.bindApiProvider = DoubleCheck.provider((Provider) availabilityCalendarApiProvider);
    this.remoteAvailabilityCalendarDataSourceProvider = RemoteAvailabilityCalendarDataSource_Factory.create(bindApiProvider);
    this.bindRemoteDataSourceProvider = DoubleCheck.provider((Provider) remoteAvailabilityCalendarDataSourceProvider);
    // The local wrapper goes first and the remote wrapper second, matching the repository
    // factory's local, remote, mapper parameter order. The mapper comes from the shared
    // no-argument factory and is requested only when the cached repository is first built.
    this.availabilityCalendarRepositoryProvider = AvailabilityCalendarRepository_Factory.create(bindLocalDataSourceProvider, bindRemoteDataSourceProvider, AvailabilityCalendarAttributesMapper_Factory.create());
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) availabilityCalendarRepositoryProvider);
    this.femiLanguageManagerProvider = new FemiLanguageManagerProvider(appComponentApiParam);
    // The use case is not wrapped in DoubleCheck, so each view model built gets its own use case,
    // while the repository inside it stays the cached one.
    this.getAvailabilityCalendarDataUseCaseProvider = GetAvailabilityCalendarDataUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindRepositoryProvider, sessionManagerProvider, femiLanguageManagerProvider);
    this.availabilityCalendarViewModelProvider = AvailabilityCalendarViewModel_Factory.create(getAvailabilityCalendarDataUseCaseProvider);
    // The map builder is sized for one entry. The mapped view model provider is unscoped, so each
    // get() on it creates a new view model.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(AvailabilityCalendarViewModel.class, (Provider) availabilityCalendarViewModelProvider)
        .build();
    // Only the factory is cached here, so every fragment injected by this component receives the
    // same factory instance.
    this.availabilityCalendarViewModelFactoryProvider = DoubleCheck.provider((Provider) AvailabilityCalendarViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    injectCalendarFragment(calendarFragment);
  }

  // Requests the factory at injection time, which triggers the first creation of the cached view
  // model factory.
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    CalendarFragment_MembersInjector.injectAvailabilityCalendarViewModelFactory(instance, availabilityCalendarViewModelFactoryProvider.get());
    return instance;
  }

  // Adapter that reads the work executor from the app component on every get(), with no caching. A
  // null from the app component raises a NullPointerException instead of being passed onward.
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

  // Not cached, so the cache and the use case each receive whatever session manager the app
  // component returns at the moment they are built.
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

  private static class FemiLanguageManagerProvider implements Provider<FemiLanguageManager> {
    private final AppComponentApi appComponentApi;

    FemiLanguageManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public FemiLanguageManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager());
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

  // Reads the scheduler through the app component's UIExecutionThread() method, which is why the
  // field holding this adapter carries that name.
  private static class UIThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  // Collects the one required input, the app-level component, before the component can be built.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null at once, so a bad argument fails at the call site rather than at build().
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public AvailabilityCalendarComponent build() {
      // Throws an IllegalStateException naming AppComponentApi if appComponentApi() was never
      // called. Calling it twice keeps only the last value.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerAvailabilityCalendarComponent(appComponentApi);
    }
  }
}
