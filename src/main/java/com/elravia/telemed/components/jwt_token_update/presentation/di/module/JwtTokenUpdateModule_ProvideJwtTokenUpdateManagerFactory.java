/*
 * Builds a JwtTokenUpdateManager for Dagger from a FlowJwtTokenUpdateUseCase, an
 * IJwtSessionManager and a JwtUpdateHandler. It calls the static provideJwtTokenUpdateManager on
 * JwtTokenUpdateModule itself rather than the one on its Companion object. create wraps the three
 * providers, and get resolves them and calls the static helper. That helper can also be called
 * directly with instances already in hand.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.module;

import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase;
import com.elravia.telemed.components.jwt_token_update.presentation.manager.JwtTokenUpdateManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.network.JwtUpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory implements Factory<JwtTokenUpdateManager> {
  /**
   * These are kept as providers rather than instances, so each get call asks them again. Any
   * caching of the use case, session manager or handler comes from the providers' scopes.
   */
  private final Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<JwtUpdateHandler> JwtUpdateHandlerProvider;

  public JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory(
      Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<JwtUpdateHandler> JwtUpdateHandlerProvider) {
    this.flowJwtTokenUpdateUseCaseProvider = flowJwtTokenUpdateUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.JwtUpdateHandlerProvider = JwtUpdateHandlerProvider;
  }

  @Override
  public JwtTokenUpdateManager get() {
    // Values are resolved in the module method's parameter order: use case, then session manager,
    // then update handler.
    return provideJwtTokenUpdateManager(flowJwtTokenUpdateUseCaseProvider.get(), sessionManagerProvider.get(), JwtUpdateHandlerProvider.get());
  }

  public static JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory create(
      Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<JwtUpdateHandler> JwtUpdateHandlerProvider) {
    return new JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory(flowJwtTokenUpdateUseCaseProvider, sessionManagerProvider, JwtUpdateHandlerProvider);
  }

  public static JwtTokenUpdateManager provideJwtTokenUpdateManager(
      FlowJwtTokenUpdateUseCase flowJwtTokenUpdateUseCase, IJwtSessionManager sessionManager,
      JwtUpdateHandler JwtUpdateHandler) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(JwtTokenUpdateModule.provideJwtTokenUpdateManager(flowJwtTokenUpdateUseCase, sessionManager, JwtUpdateHandler));
  }
}
