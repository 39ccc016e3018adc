/*
 * Builds the logging screen's object graph from an AppComponentApi. The Builder takes that API,
 * and the constructor runs initialize once to chain providers from the context, executors and
 * cache up through the data store, repository, three use cases and the view model. Those end in a
 * class-keyed map behind a view model factory. inject hands that factory to a LoggerFragment, and
 * loggerNavigator returns a navigator made from the context. Providers wrapped in DoubleCheck hand
 * out one instance per component, while the unwrapped ones build a new object on each get.
 */
package com.elravia.telemed.components.logging.presentation.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.logging.data.LoggerRepository;
import com.elravia.telemed.components.logging.data.LoggerRepository_Factory;
import com.elravia.telemed.components.logging.data.cache.ILoggerCache;
import com.elravia.telemed.components.logging.data.cache.LoggerCache_Factory;
import com.elravia.telemed.components.logging.data.mapper.LogEntryApiModelMapper_Factory;
import com.elravia.telemed.components.logging.data.source.ILoggerDataStore;
import com.elravia.telemed.components.logging.data.source.LoggerDataStoreFactory;
import com.elravia.telemed.components.logging.data.source.LoggerDataStoreFactory_Factory;
import com.elravia.telemed.components.logging.data.source.LoggerLocalDataStore;
import com.elravia.telemed.components.logging.data.source.LoggerLocalDataStore_Factory;
import com.elravia.telemed.components.logging.domain.interactor.ClearLogsUseCase;
import com.elravia.telemed.components.logging.domain.interactor.ClearLogsUseCase_Factory;
import com.elravia.telemed.components.logging.domain.interactor.GetLogEntriesUseCase;
import com.elravia.telemed.components.logging.domain.interactor.GetLogEntriesUseCase_Factory;
import com.elravia.telemed.components.logging.domain.interactor.GetLoggerTextUseCase;
import com.elravia.telemed.components.logging.domain.interactor.GetLoggerTextUseCase_Factory;
import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository;
import com.elravia.telemed.components.logging.presentation.di.module.LoggerModule_ProvidesLoggerNavigatorFactory;
import com.elravia.telemed.components.logging.presentation.mapper.LogEntryMapper_Factory;
import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator;
import com.elravia.telemed.components.logging.presentation.view.LoggerFragment;
import com.elravia.telemed.components.logging.presentation.view.LoggerFragment_MembersInjector;
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModel;
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModelFactory;
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModelFactory_Factory;
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModel_Factory;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerLoggerComponent extends LoggerComponent {
  private Provider<Context> contextProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Memoized, so every data store built by this component shares one cache.
   */
  private Provider<ILoggerCache> provideLoggerCacheProvider;

  /**
   * Builds a new LoggerLocalDataStore on each get; it is read only when the memoized interface
   * provider below is created, so in practice one store exists.
   */
  private Provider<LoggerLocalDataStore> loggerLocalDataStoreProvider;

  private Provider<ILoggerDataStore> provideLoggerLocalDataStoreProvider;

  private Provider<LoggerDataStoreFactory> loggerDataStoreFactoryProvider;

  private Provider<LoggerRepository> loggerRepositoryProvider;

  /**
   * Memoized and typed as the interface that the use cases take, so all three use cases share one
   * repository.
   */
  private Provider<ILoggerRepository> provideLoggerRepositoryProvider;

  private Provider<GetLogEntriesUseCase> getLogEntriesUseCaseProvider;

  private Provider<GetLoggerTextUseCase> getLoggerTextUseCaseProvider;

  private Provider<ClearLogsUseCase> clearLogsUseCaseProvider;

  private Provider<LoggerNavigator> providesLoggerNavigatorProvider;

  private Provider<LoggerViewModel> loggerViewModelProvider;

  private Provider<ViewModel> provideLoggerViewModelProvider;

  /**
   * Lets the view model factory find a provider by view model class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<LoggerViewModelFactory> loggerViewModelFactoryProvider;

  /**
   * Private, so a component is only created through Builder.build after the API has been checked.
   */
  private DaggerLoggerComponent(AppComponentApi appComponentApiParam) {
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before it is passed to a create call, because Java
   * passes the field's current value, and a reordered step would hand a factory a null provider.
   */
  private void initialize(final AppComponentApi appComponentApiParam) {
    this.contextProvider = new ContextProvider(appComponentApiParam);
    // Memoized, so every loggerNavigator call after the first returns the same navigator.
    this.providesLoggerNavigatorProvider =
        DoubleCheck.provider(
            LoggerModule_ProvidesLoggerNavigatorFactory.create(contextProvider));
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.uIThreadSchedulerProvider = new UIThreadSchedulerProvider(appComponentApiParam);
    // The raw Provider cast lets the concrete factory be stored under the ILoggerCache type.
    this.provideLoggerCacheProvider = DoubleCheck.provider((Provider) LoggerCache_Factory.create());
    this.loggerLocalDataStoreProvider =
        LoggerLocalDataStore_Factory.create(provideLoggerCacheProvider);
    this.provideLoggerLocalDataStoreProvider =
        DoubleCheck.provider((Provider) loggerLocalDataStoreProvider);
    this.loggerDataStoreFactoryProvider =
        DoubleCheck.provider(
            LoggerDataStoreFactory_Factory.create(provideLoggerLocalDataStoreProvider));
    // Not memoized itself, but it is only read through the DoubleCheck wrapper on the next step.
    this.loggerRepositoryProvider =
        LoggerRepository_Factory.create(
            loggerDataStoreFactoryProvider, LogEntryApiModelMapper_Factory.create());
    this.provideLoggerRepositoryProvider =
        DoubleCheck.provider((Provider) loggerRepositoryProvider);
    // The three use cases get new instances on each get, yet share the same executor and scheduler
    // providers and the single repository.
    this.getLogEntriesUseCaseProvider =
        GetLogEntriesUseCase_Factory.create(
            workThreadExecutorProvider, uIThreadSchedulerProvider, provideLoggerRepositoryProvider);
    this.getLoggerTextUseCaseProvider =
        GetLoggerTextUseCase_Factory.create(
            workThreadExecutorProvider, uIThreadSchedulerProvider, provideLoggerRepositoryProvider);
    this.clearLogsUseCaseProvider =
        ClearLogsUseCase_Factory.create(
            workThreadExecutorProvider, uIThreadSchedulerProvider, provideLoggerRepositoryProvider);
    this.loggerViewModelProvider =
        LoggerViewModel_Factory.create(
            getLogEntriesUseCaseProvider,
            getLoggerTextUseCaseProvider,
            clearLogsUseCaseProvider,
            LogEntryMapper_Factory.create());
    // Memoized, so every lookup through the factory within this component yields the same
    // LoggerViewModel.
    this.provideLoggerViewModelProvider = DoubleCheck.provider((Provider) loggerViewModelProvider);
    // One entry, LoggerViewModel.class mapped to the memoized provider; builder(1) sizes the map
    // for that single entry.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>,
                ViewModel>builder(1)
            .put(LoggerViewModel.class, provideLoggerViewModelProvider)
            .build();
    this.loggerViewModelFactoryProvider =
        DoubleCheck.provider(
            LoggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public LoggerNavigator loggerNavigator() {
    // The first call reads the context from AppComponentApi and builds the navigator; later calls
    // return that cached one.
    return providesLoggerNavigatorProvider.get();
  }

  @Override
  public void inject(LoggerFragment fragment) {
    injectLoggerFragment(fragment);
  }

  /**
   * Sets the memoized view model factory on the fragment; the returned instance is ignored by
   * inject.
   */
  private LoggerFragment injectLoggerFragment(LoggerFragment instance) {
    LoggerFragment_MembersInjector.injectViewModelFactory(instance, loggerViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null API is rejected here, at the setter, rather than later in build.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public LoggerComponent build() {
      // build fails if appComponentApi was never set.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerLoggerComponent(appComponentApi);
    }
  }

  /**
   * Each of the three adapters asks AppComponentApi again on every get and caches nothing;
   * checkNotNullFromComponent throws if the API returns null.
   */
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

  private static class UIThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // The scheduler comes from the API's UIExecutionThread method.
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }
}
