/*
 * Builds AppointmentEstimatedTimeRepository instances for the Dagger graph from three Providers:
 * one for the data store factory, one for the API model mapper and one for the thread executor.
 * get() asks each Provider for a value, in that order, and hands the results to newInstance, which
 * calls the repository constructor. create() is the static way to wire this factory from
 * Providers. newInstance builds a repository directly from values that are already at hand.
 */
package com.elravia.telemed.components.appointment_estimated_time.data;

import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeThreadExecutor;
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.AppointmentEstimatedTimeApiModelMapper;
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentEstimatedTimeRepository_Factory implements Factory<AppointmentEstimatedTimeRepository> {
  private final Provider<AppointmentEstimatedTimeDataStoreFactory> factoryProvider;

  private final Provider<AppointmentEstimatedTimeApiModelMapper> appointmentEstimatedTimeApiModelMapperProvider;

  private final Provider<EstimatedTimeThreadExecutor> threadExecutorProvider;

  public AppointmentEstimatedTimeRepository_Factory(
      Provider<AppointmentEstimatedTimeDataStoreFactory> factoryProvider,
      Provider<AppointmentEstimatedTimeApiModelMapper> appointmentEstimatedTimeApiModelMapperProvider,
      Provider<EstimatedTimeThreadExecutor> threadExecutorProvider) {
    this.factoryProvider = factoryProvider;
    this.appointmentEstimatedTimeApiModelMapperProvider = appointmentEstimatedTimeApiModelMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public AppointmentEstimatedTimeRepository get() {
    // Each call asks the Providers again and builds a new repository. Whether the three
    // dependencies are shared across repositories depends on how those Providers are bound,
    // because this factory keeps no instance of its own.
    return newInstance(factoryProvider.get(), appointmentEstimatedTimeApiModelMapperProvider.get(), threadExecutorProvider.get());
  }

  public static AppointmentEstimatedTimeRepository_Factory create(
      Provider<AppointmentEstimatedTimeDataStoreFactory> factoryProvider,
      Provider<AppointmentEstimatedTimeApiModelMapper> appointmentEstimatedTimeApiModelMapperProvider,
      Provider<EstimatedTimeThreadExecutor> threadExecutorProvider) {
    return new AppointmentEstimatedTimeRepository_Factory(factoryProvider, appointmentEstimatedTimeApiModelMapperProvider, threadExecutorProvider);
  }

  /**
   * Passes its arguments straight to the repository constructor. That constructor takes the data
   * store factory first, then the API mapper, then the executor, so the parameters must stay in
   * this order.
   */
  public static AppointmentEstimatedTimeRepository newInstance(
      AppointmentEstimatedTimeDataStoreFactory factory,
      AppointmentEstimatedTimeApiModelMapper appointmentEstimatedTimeApiModelMapper,
      EstimatedTimeThreadExecutor threadExecutor) {
    return new AppointmentEstimatedTimeRepository(factory, appointmentEstimatedTimeApiModelMapper, threadExecutor);
  }
}
