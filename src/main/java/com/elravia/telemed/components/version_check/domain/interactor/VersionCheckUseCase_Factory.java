/*
 * Supplies VersionCheckUseCase objects to dependency injection from four providers: the version
 * check repository, a JWT session manager, a version name string and a dispatchers provider.
 * create only stores the providers. Every get call reads all four in that order and hands them to
 * newInstance, which runs the constructor, so each call yields a new use case.
 */
package com.elravia.telemed.components.version_check.domain.interactor;

import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckUseCase_Factory implements Factory<VersionCheckUseCase> {
  private final Provider<IVersionCheckRepository> versionCheckRepositoryProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  /**
   * A plain String provider; the version name it yields is passed to the use case unchanged.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public VersionCheckUseCase_Factory(Provider<IVersionCheckRepository> versionCheckRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider, Provider<String> versionNameProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.versionCheckRepositoryProvider = versionCheckRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.versionNameProvider = versionNameProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public VersionCheckUseCase get() {
    return newInstance(versionCheckRepositoryProvider.get(), sessionManagerProvider.get(), versionNameProvider.get(), dispatchersProvider.get());
  }

  public static VersionCheckUseCase_Factory create(
      Provider<IVersionCheckRepository> versionCheckRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<String> versionNameProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new VersionCheckUseCase_Factory(versionCheckRepositoryProvider, sessionManagerProvider,
        versionNameProvider, dispatchersProvider);
  }

  /**
   * Builds a use case from values already in hand, without providers; the arguments go to the
   * constructor in the same order.
   */
  public static VersionCheckUseCase newInstance(
      IVersionCheckRepository versionCheckRepository, IJwtSessionManager sessionManager,
      String versionName, DispatchersProvider dispatchersProvider) {
    return new VersionCheckUseCase(versionCheckRepository, sessionManager, versionName, dispatchersProvider);
  }
}
