/*
 * Builds a WebSocketQueuesSizesUpdateManager in two steps. The GetWebSocketQueuesSizesUseCase goes
 * in through the constructor, and then the IJwtSessionManager is written into the field by the
 * members injector. get() is the full path that runs both steps. create only wraps the two
 * providers. newInstance does the constructor step alone and leaves field injection to whoever
 * calls it.
 */
package com.elravia.telemed.components.appointment_queues.presentation.manager;

import com.elravia.telemed.components.appointment_queues.domain.interactor.GetWebSocketQueuesSizesUseCase;
import com.elravia.telemed.core.IJwtSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketQueuesSizesUpdateManager_Factory implements Factory<WebSocketQueuesSizesUpdateManager> {
  private final Provider<GetWebSocketQueuesSizesUseCase>
      getWebSocketQueuesSizesUseCaseProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  public WebSocketQueuesSizesUpdateManager_Factory(
      Provider<GetWebSocketQueuesSizesUseCase> getWebSocketQueuesSizesUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    this.getWebSocketQueuesSizesUseCaseProvider = getWebSocketQueuesSizesUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Order matters here: sessionManager is assigned after construction, so the constructor cannot
   * rely on it. Each call builds a new manager, because newInstance always uses new.
   */
  @Override
  public WebSocketQueuesSizesUpdateManager get() {
    WebSocketQueuesSizesUpdateManager instance = newInstance(getWebSocketQueuesSizesUseCaseProvider.get());
    WebSocketQueuesSizesUpdateManager_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }

  public static WebSocketQueuesSizesUpdateManager_Factory create(
      Provider<GetWebSocketQueuesSizesUseCase> getWebSocketQueuesSizesUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    return new WebSocketQueuesSizesUpdateManager_Factory(getWebSocketQueuesSizesUseCaseProvider, sessionManagerProvider);
  }

  public static WebSocketQueuesSizesUpdateManager newInstance(
      GetWebSocketQueuesSizesUseCase getWebSocketQueuesSizesUseCase) {
    return new WebSocketQueuesSizesUpdateManager(getWebSocketQueuesSizesUseCase);
  }
}
