/*
 * Supplies VersionCheckApi objects to dependency injection from three dependencies: a network
 * provider, a coroutine Apollo operation runner and a user type provider. create only stores the
 * three providers. Each get call reads all three and passes them to newInstance, which runs the
 * constructor, so whether the api is shared depends on how the caller wraps this factory.
 */
package com.elravia.telemed.components.version_check.data.network;

import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckApi_Factory implements Factory<VersionCheckApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ICoroutineApolloOperationRunner> operationRunnerProvider;

  private final Provider<UserTypeProvider> userTypeProvider;

  public VersionCheckApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ICoroutineApolloOperationRunner> operationRunnerProvider,
      Provider<UserTypeProvider> userTypeProvider) {
    this.networkProvider = networkProvider;
    this.operationRunnerProvider = operationRunnerProvider;
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public VersionCheckApi get() {
    // A new api is built on every call; each provider decides whether its own dependency is new or
    // shared.
    return newInstance(networkProvider.get(), operationRunnerProvider.get(), userTypeProvider.get());
  }

  public static VersionCheckApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ICoroutineApolloOperationRunner> operationRunnerProvider,
      Provider<UserTypeProvider> userTypeProvider) {
    return new VersionCheckApi_Factory(networkProvider, operationRunnerProvider, userTypeProvider);
  }

  /**
   * Builds an api from dependencies already in hand, without providers.
   */
  public static VersionCheckApi newInstance(NetworkProvider networkProvider,
                                            ICoroutineApolloOperationRunner operationRunner,
                                            UserTypeProvider userTypeProvider) {
    return new VersionCheckApi(networkProvider, operationRunner, userTypeProvider);
  }
}
