/*
 * Builds a JwtTokenUpdateManager for Dagger by taking a FlowJwtTokenUpdateUseCase, an
 * IJwtSessionManager and a JwtUpdateHandler from their providers and passing them to
 * JwtTokenUpdateModule.Companion. Wiring code calls create once with the three providers and then
 * get for each request. Code that already holds the instances can call
 * provideJwtTokenUpdateManager directly, and both routes go through the same null check.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.module;

import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase;
import com.elravia.telemed.components.jwt_token_update.presentation.manager.JwtTokenUpdateManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.network.JwtUpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JwtTokenUpdateModule_Companion_ProvideJwtTokenUpdateManagerFactory implements Factory<JwtTokenUpdateManager> {
  /**
   * The three providers are stored as given and asked again on every get call, so whether the
   * manager's dependencies are shared between calls depends on how each provider is scoped.
   */
  private final Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<JwtUpdateHandler> JwtUpdateHandlerProvider;

  public JwtTokenUpdateModule_Companion_ProvideJwtTokenUpdateManagerFactory(
      Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<JwtUpdateHandler> JwtUpdateHandlerProvider) {
    this.flowJwtTokenUpdateUseCaseProvider = flowJwtTokenUpdateUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.JwtUpdateHandlerProvider = JwtUpdateHandlerProvider;
  }

  @Override
  public JwtTokenUpdateManager get() {
    // Arguments are resolved left to right, so if the use case provider throws, the other two
    // providers are never asked.
    return provideJwtTokenUpdateManager(flowJwtTokenUpdateUseCaseProvider.get(), sessionManagerProvider.get(), JwtUpdateHandlerProvider.get());
  }

  public static JwtTokenUpdateModule_Companion_ProvideJwtTokenUpdateManagerFactory create(
      Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<JwtUpdateHandler> JwtUpdateHandlerProvider) {
    return new JwtTokenUpdateModule_Companion_ProvideJwtTokenUpdateManagerFactory(flowJwtTokenUpdateUseCaseProvider, sessionManagerProvider, JwtUpdateHandlerProvider);
  }

  public static JwtTokenUpdateManager provideJwtTokenUpdateManager(
      FlowJwtTokenUpdateUseCase flowJwtTokenUpdateUseCase, IJwtSessionManager sessionManager,
      JwtUpdateHandler JwtUpdateHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the Companion method returns
    // null, so a null manager never leaves this factory.
    return Preconditions.checkNotNullFromProvides(JwtTokenUpdateModule.Companion.provideJwtTokenUpdateManager(flowJwtTokenUpdateUseCase, sessionManager, JwtUpdateHandler));
  }
}
