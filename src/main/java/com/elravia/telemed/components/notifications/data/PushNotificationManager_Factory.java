/*
 * Builds PushNotificationManager objects for Dagger from five providers: an Apollo operation
 * factory, a coroutine operation runner, SharedPreferences, a work-thread executor and a UI-thread
 * scheduler. create wraps the providers in a factory. get resolves all five on each call and
 * passes them to newInstance, which calls the constructor directly. Nothing is cached here, so
 * each get yields a new manager unless a caller wraps this factory in a scoping provider.
 */
package com.elravia.telemed.components.notifications.data;

import android.content.SharedPreferences;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  /**
   * The providers are held unresolved, so a dependency is only looked up when get runs, not when
   * the factory is built.
   */
  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uiThreadSchedulerProvider;

  public PushNotificationManager_Factory(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uiThreadSchedulerProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
    this.coroutineApolloOperationRunnerProvider = coroutineApolloOperationRunnerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uiThreadSchedulerProvider = uiThreadSchedulerProvider;
  }

  @Override
  public PushNotificationManager get() {
    // Each call resolves every provider afresh, in declaration order. A provider that throws stops
    // construction before the later ones are consulted.
    return newInstance(
        operationFactoryProvider.get(),
        coroutineApolloOperationRunnerProvider.get(),
        sharedPreferencesProvider.get(),
        workThreadExecutorProvider.get(),
        uiThreadSchedulerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static PushNotificationManager_Factory create(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<ICoroutineApolloOperationRunner> coroutineApolloOperationRunnerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uiThreadSchedulerProvider) {
    return new PushNotificationManager_Factory(
        operationFactoryProvider,
        coroutineApolloOperationRunnerProvider,
        sharedPreferencesProvider,
        workThreadExecutorProvider,
        uiThreadSchedulerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a manager without providers. The
   * arguments reach the constructor unchanged and in the same order.
   */
  public static PushNotificationManager newInstance(
      ApolloOperationFactory operationFactory,
      ICoroutineApolloOperationRunner coroutineApolloOperationRunner,
      SharedPreferences sharedPreferences,
      WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uiThreadScheduler) {
    return new PushNotificationManager(
        operationFactory,
        coroutineApolloOperationRunner,
        sharedPreferences,
        workThreadExecutor,
        uiThreadScheduler);
  }
}
