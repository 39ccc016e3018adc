/*
 * Supplies FlowEnforcedQueueSizeUseCase objects for Dagger from four providers: a
 * WorkThreadExecutor, an IOWorkThreadScheduler, an IAppointmentQueueRepository and an
 * IFilterListRepository. The constructor or create() stores them. Each get() reads every provider
 * once and passes the values to newInstance(), which builds a new use case on every call.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowEnforcedQueueSizeUseCase_Factory implements Factory<FlowEnforcedQueueSizeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Among the use case factories in this package, only this one takes an IOWorkThreadScheduler in
   * place of a UIThreadScheduler, and only this one also needs a filter list repository.
   */
  private final Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider;

  private final Provider<IAppointmentQueueRepository> repositoryProvider;

  private final Provider<IFilterListRepository> filterListRepositoryProvider;

  public FlowEnforcedQueueSizeUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider,
      Provider<IFilterListRepository> filterListRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.iOWorkThreadSchedulerProvider = iOWorkThreadSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.filterListRepositoryProvider = filterListRepositoryProvider;
  }

  @Override
  public FlowEnforcedQueueSizeUseCase get() {
    // Values are fetched in constructor parameter order: executor, scheduler, queue repository,
    // then filter repository. All four types differ, so a misplaced argument fails to compile
    // rather than miswiring.
    return newInstance(workThreadExecutorProvider.get(), iOWorkThreadSchedulerProvider.get(), repositoryProvider.get(), filterListRepositoryProvider.get());
  }

  public static FlowEnforcedQueueSizeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider,
      Provider<IFilterListRepository> filterListRepositoryProvider) {
    return new FlowEnforcedQueueSizeUseCase_Factory(workThreadExecutorProvider, iOWorkThreadSchedulerProvider, repositoryProvider, filterListRepositoryProvider);
  }

  /**
   * Static and given plain values, so the use case can be built with chosen executor, scheduler
   * and both repositories without Providers.
   */
  public static FlowEnforcedQueueSizeUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler iOWorkThreadScheduler, IAppointmentQueueRepository repository,
      IFilterListRepository filterListRepository) {
    return new FlowEnforcedQueueSizeUseCase(workThreadExecutor, iOWorkThreadScheduler, repository, filterListRepository);
  }
}
