/*
 * Dagger factory that builds a NetworkAwareOperationRunner from two injected providers. Each get()
 * call pulls a value from both providers and passes them to newInstance, which calls the
 * constructor directly. create() only wraps the providers and builds nothing until get() runs.
 */
package com.elravia.telemed.core.network;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAwareOperationRunner_Factory implements Factory<NetworkAwareOperationRunner> {
  private final Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider;

  private final Provider<NetworkProvider> networkProvider;

  public NetworkAwareOperationRunner_Factory(
      Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider,
      Provider<NetworkProvider> networkProvider) {
    this.coroutineApolloOperationRunnerProvider = coroutineApolloOperationRunnerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public NetworkAwareOperationRunner get() {
    // The providers are resolved here and not in the constructor, so each call receives whatever
    // instances the providers hand out at that moment.
    return newInstance(coroutineApolloOperationRunnerProvider.get(), networkProvider.get());
  }

  public static NetworkAwareOperationRunner_Factory create(
      Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider,
      Provider<NetworkProvider> networkProvider) {
    return new NetworkAwareOperationRunner_Factory(coroutineApolloOperationRunnerProvider, networkProvider);
  }

  public static NetworkAwareOperationRunner newInstance(
      ICoroutineApolloOperationRunner coroutineApolloOperationRunner,
      NetworkProvider networkProvider) {
    return new NetworkAwareOperationRunner(coroutineApolloOperationRunner, networkProvider);
  }
}
