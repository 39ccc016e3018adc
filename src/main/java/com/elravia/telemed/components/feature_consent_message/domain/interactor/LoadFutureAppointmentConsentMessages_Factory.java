/*
 * Assembles the LoadFutureAppointmentConsentMessages use case for Dagger. It supplies a
 * work-thread executor and a UI-thread scheduler, which decide where the use case runs and where
 * it delivers results, along with the consent-message repository it reads from. The component
 * hands create its three providers once, and each get call resolves them and builds a new use
 * case, because nothing is cached in this class.
 */
package com.elravia.telemed.components.feature_consent_message.domain.interactor;

import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadFutureAppointmentConsentMessages_Factory implements Factory<LoadFutureAppointmentConsentMessages> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IFutureAppointmentConsentMessageRepository> futureAppointmentConsentMessageRepositoryProvider;

  public LoadFutureAppointmentConsentMessages_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IFutureAppointmentConsentMessageRepository> futureAppointmentConsentMessageRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.futureAppointmentConsentMessageRepositoryProvider = futureAppointmentConsentMessageRepositoryProvider;
  }

  /**
   * Resolves executor, scheduler and repository in constructor order; swapping the first two would
   * not compile, because their types differ.
   */
  @Override
  public LoadFutureAppointmentConsentMessages get() {
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), futureAppointmentConsentMessageRepositoryProvider.get());
  }

  public static LoadFutureAppointmentConsentMessages_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IFutureAppointmentConsentMessageRepository> futureAppointmentConsentMessageRepositoryProvider) {
    return new LoadFutureAppointmentConsentMessages_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, futureAppointmentConsentMessageRepositoryProvider);
  }

  /**
   * The second parameter is named UIThreadScheduler, the same as its type; inside this method that
   * name refers to the variable, not the class.
   */
  public static LoadFutureAppointmentConsentMessages newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler,
      IFutureAppointmentConsentMessageRepository futureAppointmentConsentMessageRepository) {
    return new LoadFutureAppointmentConsentMessages(workThreadExecutor, UIThreadScheduler, futureAppointmentConsentMessageRepository);
  }
}
