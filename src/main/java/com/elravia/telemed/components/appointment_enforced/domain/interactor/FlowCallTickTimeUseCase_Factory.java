/*
 * Supplies FlowCallTickTimeUseCase objects to Dagger from two providers, one for a
 * WorkThreadExecutor and one for a UIThreadScheduler. Building the factory, directly or through
 * create, only stores the providers. Each get() then pulls one value from each provider and passes
 * them to newInstance. As a result every call yields a separate use case and nothing is cached in
 * this class.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FlowCallTickTimeUseCase_Factory implements Factory<FlowCallTickTimeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Only keeps the providers without calling them, so neither dependency is resolved until get()
   * runs.
   */
  public FlowCallTickTimeUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider, Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public FlowCallTickTimeUseCase get() {
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowCallTickTimeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider, Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowCallTickTimeUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  @SuppressWarnings("rawtypes")
  public static FlowCallTickTimeUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler) {
    // Lets a caller that already holds both dependencies build the use case without providers; the
    // arguments reach the constructor in the same order.
    return new FlowCallTickTimeUseCase(workThreadExecutor, UIThreadScheduler);
  }
}
