/*
 * Supplies FlowWebSocketListTypeUseCase objects for Dagger from providers of an
 * IAppointmentQueueRepository, a SocketThreadExecutor and a UIThreadScheduler. The constructor or
 * create() stores them. Each get() reads all three and hands the values to newInstance(), which
 * builds a new use case on every call.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowWebSocketListTypeUseCase_Factory implements Factory<FlowWebSocketListTypeUseCase> {
  private final Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  /**
   * Holds a SocketThreadExecutor provider. As in FlowListTypeUseCase_Factory, the repository comes
   * before the executor, unlike the work-executor factories.
   */
  private final Provider<SocketThreadExecutor> threadThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowWebSocketListTypeUseCase_Factory(
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider,
      Provider<SocketThreadExecutor> threadThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.appointmentQueueRepositoryProvider = appointmentQueueRepositoryProvider;
    this.threadThreadExecutorProvider = threadThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowWebSocketListTypeUseCase get() {
    // Each call reads the repository, then the executor, then the scheduler. Whether use cases
    // share them depends only on how each provider is scoped.
    return newInstance(appointmentQueueRepositoryProvider.get(), threadThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowWebSocketListTypeUseCase_Factory create(
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider,
      Provider<SocketThreadExecutor> threadThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowWebSocketListTypeUseCase_Factory(appointmentQueueRepositoryProvider, threadThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Static and given plain values, so a use case can be built without Providers, in repository,
   * executor, scheduler order.
   */
  public static FlowWebSocketListTypeUseCase newInstance(
      IAppointmentQueueRepository appointmentQueueRepository,
      SocketThreadExecutor threadThreadExecutor, UIThreadScheduler uIThreadScheduler) {
    return new FlowWebSocketListTypeUseCase(appointmentQueueRepository, threadThreadExecutor, uIThreadScheduler);
  }
}
