/*
 * Supplies FlowListTypeUseCase objects for Dagger from providers of an
 * IAppointmentQueueRepository, a SocketThreadExecutor and a UIThreadScheduler. The constructor or
 * create() stores them. Each get() reads all three and passes the values to newInstance(), which
 * builds a new use case per call.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowListTypeUseCase_Factory implements Factory<FlowListTypeUseCase> {
  /**
   * The repository comes first here, and a SocketThreadExecutor stands where the work-executor
   * factories put a WorkThreadExecutor. The order in every signature must match the use case
   * constructor.
   */
  private final Provider<IAppointmentQueueRepository> switchQueueRepositoryProvider;

  private final Provider<SocketThreadExecutor> threadThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowListTypeUseCase_Factory(
      Provider<IAppointmentQueueRepository> switchQueueRepositoryProvider,
      Provider<SocketThreadExecutor> threadThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.switchQueueRepositoryProvider = switchQueueRepositoryProvider;
    this.threadThreadExecutorProvider = threadThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowListTypeUseCase get() {
    // Each call reads the repository, then the executor, then the scheduler. Sharing of these
    // objects between use cases depends only on the providers' scoping.
    return newInstance(switchQueueRepositoryProvider.get(), threadThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowListTypeUseCase_Factory create(
      Provider<IAppointmentQueueRepository> switchQueueRepositoryProvider,
      Provider<SocketThreadExecutor> threadThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowListTypeUseCase_Factory(switchQueueRepositoryProvider, threadThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Static and given plain values, so a use case can be built without Providers, in repository,
   * executor, scheduler order.
   */
  public static FlowListTypeUseCase newInstance(
      IAppointmentQueueRepository switchQueueRepository, SocketThreadExecutor threadThreadExecutor,
      UIThreadScheduler uIThreadScheduler) {
    return new FlowListTypeUseCase(switchQueueRepository, threadThreadExecutor, uIThreadScheduler);
  }
}
