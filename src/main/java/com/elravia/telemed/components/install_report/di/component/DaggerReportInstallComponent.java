/*
 * Wires the install-report object graph from an AppComponentApi and exposes one
 * ReportInstallManager. initialize builds a chain of providers in this order: the runner feeds the
 * API, and the API feeds the remote store. SharedPreferences feed the local store, both stores
 * feed the data store factory, and that factory feeds the repository. The repository and the
 * dispatchers feed the use case, which feeds the manager. The API, both stores, the repository and
 * the manager are wrapped in DoubleCheck, so each is built at most once per component. Instances
 * come only from Builder.
 */
package com.elravia.telemed.components.install_report.di.component;

import android.content.SharedPreferences;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.install_report.data.ReportInstallRepository;
import com.elravia.telemed.components.install_report.data.ReportInstallRepository_Factory;
import com.elravia.telemed.components.install_report.data.network.IReportInstallApi;
import com.elravia.telemed.components.install_report.data.network.ReportInstallApi;
import com.elravia.telemed.components.install_report.data.network.ReportInstallApi_Factory;
import com.elravia.telemed.components.install_report.data.source.IReportInstallDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory_Factory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallLocalDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallLocalDataStore_Factory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallRemoteDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallRemoteDataStore_Factory;
import com.elravia.telemed.components.install_report.di.module.ReportInstallModule_ProvideReportInstallManagerFactory;
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase;
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase_Factory;
import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository;
import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager;
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportInstallComponent extends ReportInstallComponent {
  /**
   * This provider reads the runner from AppComponentApi on every get() and adds no caching of its
   * own.
   */
  private Provider<ICoroutineApolloOperationRunner>
      provideCoroutineApolloOperationRunnerProvider;

  /**
   * This is the cached interface binding. It wraps the same factory as reportInstallApiProvider,
   * but only this field returns one shared instance.
   */
  private Provider<IReportInstallApi> provideReportInstallApiProvider;

  private Provider<ReportInstallApi> reportInstallApiProvider;

  private Provider<IReportInstallDataStore> provideReportInstallRemoteDataStoreProvider;

  private Provider<ReportInstallRemoteDataStore> reportInstallRemoteDataStoreProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<IReportInstallDataStore> provideReportInstallLocalDataStoreProvider;

  private Provider<ReportInstallLocalDataStore> reportInstallLocalDataStoreProvider;

  private Provider<ReportInstallDataStoreFactory> reportInstallDataStoreFactoryProvider;

  private Provider<IReportInstallRepository> provideReportInstallRepositoryProvider;

  private Provider<ReportInstallRepository> reportInstallRepositoryProvider;

  private Provider<DispatchersProvider> provideCoroutineDispatchersProvider;

  private Provider<ReportInstallUseCase> reportInstallUseCaseProvider;

  private Provider<ReportInstallManager> provideReportInstallManagerProvider;

  /**
   * The constructor is private, so construction must go through Builder, which has already
   * rejected a null AppComponentApi.
   */
  private DaggerReportInstallComponent(AppComponentApi appComponentApiParam) {
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields it depends on as they stand at that moment. A
   * field read before it is assigned would be captured as null and fail on the first get(), so the
   * order of these assignments matters.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponentApi appComponentApiParam) {

    this.provideCoroutineApolloOperationRunnerProvider =
        new com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineApolloOperationRunner(
            appComponentApiParam);

    // This provider is uncached, and each get() on it would construct a new ReportInstallApi.
    // Dependents receive only the DoubleCheck wrapper assigned next.
    this.reportInstallApiProvider =
        ReportInstallApi_Factory.create(provideCoroutineApolloOperationRunnerProvider);

    // Bound implementations are exposed through their interface types.
    this.provideReportInstallApiProvider =
        DoubleCheck.provider((Provider) reportInstallApiProvider);

    this.reportInstallRemoteDataStoreProvider =
        ReportInstallRemoteDataStore_Factory.create(provideReportInstallApiProvider);

    // The raw cast widens the ReportInstallRemoteDataStore provider to IReportInstallDataStore.
    // DoubleCheck builds the store on the first get(), and later calls return that same object.
    this.provideReportInstallRemoteDataStoreProvider =
        DoubleCheck.provider((Provider) reportInstallRemoteDataStoreProvider);

    this.sharedPreferencesProvider =
        new com_elravia_telemed_components_di_component_AppComponentApi_sharedPreferences(
            appComponentApiParam);

    this.reportInstallLocalDataStoreProvider =
        ReportInstallLocalDataStore_Factory.create(sharedPreferencesProvider);

    this.provideReportInstallLocalDataStoreProvider =
        DoubleCheck.provider((Provider) reportInstallLocalDataStoreProvider);

    // The remote store comes first and the local store second, matching
    // ReportInstallDataStoreFactory_Factory.create. Both have the same type, so the compiler would
    // not catch a swap.
    this.reportInstallDataStoreFactoryProvider =
        ReportInstallDataStoreFactory_Factory.create(
            provideReportInstallRemoteDataStoreProvider, provideReportInstallLocalDataStoreProvider);

    // The data store factory provider is not cached. The repository is cached, though, so in
    // practice the data store factory is built only when the repository is first built.
    this.reportInstallRepositoryProvider =
        ReportInstallRepository_Factory.create(reportInstallDataStoreFactoryProvider);

    this.provideReportInstallRepositoryProvider =
        DoubleCheck.provider((Provider) reportInstallRepositoryProvider);

    this.provideCoroutineDispatchersProvider =
        new com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineDispatchersProvider(
            appComponentApiParam);

    // The use case takes the cached repository and the dispatchers read from AppComponentApi. It
    // is not cached itself and is built when the manager is first built.
    this.reportInstallUseCaseProvider =
        ReportInstallUseCase_Factory.create(
            provideReportInstallRepositoryProvider, provideCoroutineDispatchersProvider);

    // Because the manager is cached, reportInstallManager() returns the same ReportInstallManager
    // on every call. The first call builds the cached parts of the chain that it needs.
    this.provideReportInstallManagerProvider =
        DoubleCheck.provider(
            ReportInstallModule_ProvideReportInstallManagerFactory.create(
                reportInstallUseCaseProvider));
  }

  @Override
  public ReportInstallManager reportInstallManager() {
    return provideReportInstallManagerProvider.get();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {}

    /**
     * This throws if appComponentApi was never set, so a component cannot exist without its parent
     * API.
     */
    public ReportInstallComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerReportInstallComponent(appComponentApi);
    }

    /**
     * checkNotNull rejects null right away, so a bad argument fails here rather than later in
     * build(). The method returns this so calls can be chained.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }
  }

  /**
   * Adapts AppComponentApi.provideCoroutineApolloOperationRunner() to a Provider. It calls through
   * on every get() and fails if the parent returns null, so null is never passed into
   * ReportInstallApi.
   */
  private static class com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineApolloOperationRunner
      implements Provider<ICoroutineApolloOperationRunner> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineApolloOperationRunner(
        AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ICoroutineApolloOperationRunner get() {
      return Preconditions.checkNotNullFromComponent(
          appComponentApi.provideCoroutineApolloOperationRunner());
    }
  }

  /**
   * Calls through to AppComponentApi.sharedPreferences() on every get() and fails if the parent
   * returns null, so null is never passed into ReportInstallLocalDataStore.
   */
  private static class com_elravia_telemed_components_di_component_AppComponentApi_sharedPreferences
      implements Provider<SharedPreferences> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_sharedPreferences(
        AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(
          appComponentApi.sharedPreferences());
    }
  }

  /**
   * Calls through to AppComponentApi.provideCoroutineDispatchersProvider() on every get() and
   * fails on null. The use case reads it when it is first built.
   */
  private static class com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineDispatchersProvider
      implements Provider<DispatchersProvider> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_provideCoroutineDispatchersProvider(
        AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNullFromComponent(
          appComponentApi.provideCoroutineDispatchersProvider());
    }
  }
}
