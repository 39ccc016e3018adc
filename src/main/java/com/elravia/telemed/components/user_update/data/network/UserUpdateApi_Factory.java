/*
 * Builds UserUpdateApi objects for Dagger from a NetworkProvider and an ApolloOperationFactory.
 * Both are held as providers and resolved only inside get, so creating this factory creates
 * neither dependency. Each get resolves both and passes them to newInstance.
 */
package com.elravia.telemed.components.user_update.data.network;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateApi_Factory implements Factory<UserUpdateApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  public UserUpdateApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public UserUpdateApi get() {
    // Arguments reach the constructor by position, network provider first and operation factory
    // second, matching newInstance's parameter order.
    return newInstance(networkProvider.get(), operationFactoryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories that share one
   * instance, because each factory must keep the providers it is given.
   */
  public static UserUpdateApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    return new UserUpdateApi_Factory(networkProvider, operationFactoryProvider);
  }

  public static UserUpdateApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory) {
    return new UserUpdateApi(networkProvider, operationFactory);
  }
}
