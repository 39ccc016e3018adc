/*
 * Supplies FlowCallTickTimeUseCase objects, which need only a WorkThreadExecutor and a
 * UIThreadScheduler and no repository. get resolves both providers on each call and builds a new
 * use case through newInstance.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FlowCallTickTimeUseCase_Factory implements Factory<FlowCallTickTimeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowCallTickTimeUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowCallTickTimeUseCase get() {
    // The executor is resolved before the scheduler. Nothing is cached, so repeated get calls each
    // yield a separate use case built from whatever the providers return at that moment.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowCallTickTimeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowCallTickTimeUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  public static FlowCallTickTimeUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler) {
    return new FlowCallTickTimeUseCase(workThreadExecutor, UIThreadScheduler);
  }
}
