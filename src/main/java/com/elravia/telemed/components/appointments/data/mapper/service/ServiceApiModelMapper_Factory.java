/*
 * Builds ServiceApiModelMapper objects for Dagger from three sub-mapper providers: service config,
 * predictive dialer config and files prerequisites config. Construction and create() only store
 * the providers. get() resolves each one, left to right, and passes the results to newInstance().
 * newInstance() forwards them to the mapper's constructor in the same order, and it can also be
 * called directly with ready-made mappers.
 */
package com.elravia.telemed.components.appointments.data.mapper.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceApiModelMapper_Factory implements Factory<ServiceApiModelMapper> {
  private final Provider<ServiceConfigApiModelMapper> serviceConfigApiModelMapperProvider;

  private final Provider<PredictiveDialerConfigApiModelMapper> predictiveDialerConfigApiModelMapperProvider;

  private final Provider<FilesPrerequisitesConfigApiModelMapper> filesPrerequisitesConfigApiModelMapperProvider;

  /**
   * Stores the providers without resolving them, so dependency lookup and any failure it raises
   * are deferred to each get() call.
   */
  public ServiceApiModelMapper_Factory(
      Provider<ServiceConfigApiModelMapper> serviceConfigApiModelMapperProvider,
      Provider<PredictiveDialerConfigApiModelMapper> predictiveDialerConfigApiModelMapperProvider,
      Provider<FilesPrerequisitesConfigApiModelMapper> filesPrerequisitesConfigApiModelMapperProvider) {
    this.serviceConfigApiModelMapperProvider = serviceConfigApiModelMapperProvider;
    this.predictiveDialerConfigApiModelMapperProvider = predictiveDialerConfigApiModelMapperProvider;
    this.filesPrerequisitesConfigApiModelMapperProvider = filesPrerequisitesConfigApiModelMapperProvider;
  }

  @Override
  public ServiceApiModelMapper get() {
    // Makes a new ServiceApiModelMapper per call; if any provider throws, no mapper is built and
    // providers after it in the argument list are not asked.
    return newInstance(
        serviceConfigApiModelMapperProvider.get(),
        predictiveDialerConfigApiModelMapperProvider.get(),
        filesPrerequisitesConfigApiModelMapperProvider.get());
  }

  public static ServiceApiModelMapper_Factory create(
      Provider<ServiceConfigApiModelMapper> serviceConfigApiModelMapperProvider,
      Provider<PredictiveDialerConfigApiModelMapper> predictiveDialerConfigApiModelMapperProvider,
      Provider<FilesPrerequisitesConfigApiModelMapper> filesPrerequisitesConfigApiModelMapperProvider) {
    return new ServiceApiModelMapper_Factory(
        serviceConfigApiModelMapperProvider,
        predictiveDialerConfigApiModelMapperProvider,
        filesPrerequisitesConfigApiModelMapperProvider);
  }

  /**
   * Lets callers supply the three mappers directly, skipping the providers.
   */
  public static ServiceApiModelMapper newInstance(
      ServiceConfigApiModelMapper serviceConfigApiModelMapper,
      PredictiveDialerConfigApiModelMapper predictiveDialerConfigApiModelMapper,
      FilesPrerequisitesConfigApiModelMapper filesPrerequisitesConfigApiModelMapper) {
    return new ServiceApiModelMapper(
        serviceConfigApiModelMapper,
        predictiveDialerConfigApiModelMapper,
        filesPrerequisitesConfigApiModelMapper);
  }
}
