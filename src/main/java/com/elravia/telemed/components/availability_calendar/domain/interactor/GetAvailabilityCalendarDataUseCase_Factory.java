/*
 * Assembles the calendar data use case from five providers: a work executor, a UI scheduler, the
 * repository, the session manager and the language manager. create() wraps the providers without
 * resolving anything. Each get() resolves all five on the calling thread and passes them to
 * newInstance() in constructor order. No instance is stored, so every get() builds a new use case.
 */
package com.elravia.telemed.components.availability_calendar.domain.interactor;

import com.elravia.telemed.components.availability_calendar.domain.repository.IAvailabilityCalendarRepository;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.language.FemiLanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAvailabilityCalendarDataUseCase_Factory implements Factory<GetAvailabilityCalendarDataUseCase> {
  // Each provider field is set once in the constructor and never reassigned, so one factory
  // instance can be shared by many callers.
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAvailabilityCalendarRepository> availabilityCalendarRepositoryProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<FemiLanguageManager> languageManagerProvider;

  public GetAvailabilityCalendarDataUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAvailabilityCalendarRepository> availabilityCalendarRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<FemiLanguageManager> languageManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.availabilityCalendarRepositoryProvider = availabilityCalendarRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public GetAvailabilityCalendarDataUseCase get() {
    // The providers are resolved left to right in constructor order. If any provider throws, no
    // use case is built and the providers after it are not asked.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), availabilityCalendarRepositoryProvider.get(), sessionManagerProvider.get(), languageManagerProvider.get());
  }

  public static GetAvailabilityCalendarDataUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAvailabilityCalendarRepository> availabilityCalendarRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<FemiLanguageManager> languageManagerProvider) {
    return new GetAvailabilityCalendarDataUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, availabilityCalendarRepositoryProvider, sessionManagerProvider, languageManagerProvider);
  }

  // Can be called without any providers, for example to pass ready-made dependencies straight to
  // the use case constructor. The parameter order here is the contract that get() relies on.
  public static GetAvailabilityCalendarDataUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uiThreadScheduler,
      IAvailabilityCalendarRepository availabilityCalendarRepository,
      IJwtSessionManager sessionManager, FemiLanguageManager languageManager) {
    return new GetAvailabilityCalendarDataUseCase(workThreadExecutor, uiThreadScheduler, availabilityCalendarRepository, sessionManager, languageManager);
  }
}
