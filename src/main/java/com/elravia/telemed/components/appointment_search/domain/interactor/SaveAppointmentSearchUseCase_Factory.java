/*
 * Supplies SaveAppointmentSearchUseCase objects to Dagger. It takes the same three dependencies as
 * the get-search factory: a work-thread executor, a UI-thread scheduler and the
 * search-appointments repository. create stores the providers once, and each get resolves all
 * three and constructs a new use case.
 */
package com.elravia.telemed.components.appointment_search.domain.interactor;

import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAppointmentSearchUseCase_Factory implements Factory<SaveAppointmentSearchUseCase> {
  /**
   * These provider references are fixed at construction. Whether the repository behind them is a
   * shared single instance depends on the provider the component passes, which in this graph is
   * DoubleCheck-wrapped.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ISearchAppointmentsRepository> searchAppointmentsRepositoryProvider;

  public SaveAppointmentSearchUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ISearchAppointmentsRepository> searchAppointmentsRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.searchAppointmentsRepositoryProvider = searchAppointmentsRepositoryProvider;
  }

  @Override
  public SaveAppointmentSearchUseCase get() {
    // A new save use case is built on every call. Only the objects the providers return can be
    // shared between calls, never the use case itself.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), searchAppointmentsRepositoryProvider.get());
  }

  public static SaveAppointmentSearchUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ISearchAppointmentsRepository> searchAppointmentsRepositoryProvider) {
    return new SaveAppointmentSearchUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, searchAppointmentsRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already have the executor, scheduler and repository
   * in hand.
   */
  public static SaveAppointmentSearchUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler,
      ISearchAppointmentsRepository searchAppointmentsRepository) {
    return new SaveAppointmentSearchUseCase(workThreadExecutor, UIThreadScheduler, searchAppointmentsRepository);
  }
}
