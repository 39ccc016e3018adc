/*
 * Wires the version check object graph on top of an AppComponentApi and exposes one
 * IVersionCheckRepository. Builder takes the app component, and build runs initialize, which turns
 * three app component methods into providers. It then chains them through the api, data store and
 * repository factories. The api and repository are each wrapped in DoubleCheck, so this component
 * hands out one repository, built on the first versionCheckRepository call.
 */
package com.elravia.telemed.components.version_check.presentation.di.component;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.version_check.data.VersionCheckRepository;
import com.elravia.telemed.components.version_check.data.VersionCheckRepository_Factory;
import com.elravia.telemed.components.version_check.data.network.IVersionCheckApi;
import com.elravia.telemed.components.version_check.data.network.VersionCheckApi;
import com.elravia.telemed.components.version_check.data.network.VersionCheckApi_Factory;
import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore;
import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore_Factory;
import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "StaticFieldLeak"
})
public final class DaggerVersionCheckComponent extends VersionCheckComponent {
  private Provider<NetworkProvider> networkProvider;

  private Provider<ICoroutineApolloOperationRunner> provideCoroutineApolloOperationRunnerProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<VersionCheckApi> versionCheckApiProvider;

  private Provider<IVersionCheckApi> bindVersionCheckApiProvider;

  private Provider<RemoteVersionCheckDataStore> remoteVersionCheckDataStoreProvider;

  private Provider<VersionCheckRepository> versionCheckRepositoryProvider;

  private Provider<IVersionCheckRepository> bindVersionCheckRepositoryProvider;

  private DaggerVersionCheckComponent(AppComponentApi appComponentApiParam) {

    initialize(appComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each factory receives the provider assigned on the line before, so moving a
  // line would pass in a null field. Nothing is created here; objects appear only when a
  // provider's get is called.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    this.provideCoroutineApolloOperationRunnerProvider = new AppComponentApiProvideCoroutineApolloOperationRunner(appComponentApiParam);
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApiParam);
    this.versionCheckApiProvider = VersionCheckApi_Factory.create(networkProvider, provideCoroutineApolloOperationRunnerProvider, userTypeProvider);
    // DoubleCheck caches the first api it builds. The raw cast lets a VersionCheckApi provider
    // serve as an IVersionCheckApi provider, which is why the unchecked warning is suppressed.
    this.bindVersionCheckApiProvider = DoubleCheck.provider((Provider) versionCheckApiProvider);
    // This provider is unscoped and would build a data store per repository, but the cached
    // repository below means that happens once.
    this.remoteVersionCheckDataStoreProvider = RemoteVersionCheckDataStore_Factory.create(bindVersionCheckApiProvider);
    this.versionCheckRepositoryProvider = VersionCheckRepository_Factory.create(remoteVersionCheckDataStoreProvider);
    this.bindVersionCheckRepositoryProvider = DoubleCheck.provider((Provider) versionCheckRepositoryProvider);
  }

  @Override
  public IVersionCheckRepository versionCheckRepository() {
    // The first call builds the api, data store and repository; later calls return the same
    // repository.
    return bindVersionCheckRepositoryProvider.get();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null app component fails here with an exception rather than later inside build.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public VersionCheckComponent build() {
      // Throws if appComponentApi was never set, so build must come after appComponentApi.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerVersionCheckComponent(appComponentApi);
    }
  }

  // Adapts the app component's networkProvider method to a Provider. It calls the method on every
  // get and does not cache the result, and the two classes below do the same for their methods.
  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      // Throws if the app component returns null, so a null never reaches VersionCheckApi.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  private static class AppComponentApiProvideCoroutineApolloOperationRunner implements Provider<ICoroutineApolloOperationRunner> {
    private final AppComponentApi appComponentApi;

    AppComponentApiProvideCoroutineApolloOperationRunner(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ICoroutineApolloOperationRunner get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.provideCoroutineApolloOperationRunner());
    }
  }

  private static class AppComponentApiUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }
}
