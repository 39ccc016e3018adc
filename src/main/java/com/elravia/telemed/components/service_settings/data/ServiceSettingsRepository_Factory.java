/*
 * Supplies ServiceSettingsRepository instances to Dagger by taking a data store factory and a
 * filter API model mapper from two providers and passing them to the repository constructor. get
 * resolves both providers on every call, so whether those dependencies are shared depends on how
 * their providers are scoped. create only wraps providers, while newInstance builds a repository
 * from dependencies the caller already holds.
 */
package com.elravia.telemed.components.service_settings.data;

import com.elravia.telemed.components.filters.data.mapper.ServiceFilterApiModelMapper;
import com.elravia.telemed.components.service_settings.data.source.ServiceSettingsDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSettingsRepository_Factory implements Factory<ServiceSettingsRepository> {
  private final Provider<ServiceSettingsDataStoreFactory> serviceSettingsDataStoreFactoryProvider;

  private final Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider;

  public ServiceSettingsRepository_Factory(
      Provider<ServiceSettingsDataStoreFactory> serviceSettingsDataStoreFactoryProvider,
      Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider) {
    this.serviceSettingsDataStoreFactoryProvider = serviceSettingsDataStoreFactoryProvider;
    this.serviceFilterApiModelMapperProvider = serviceFilterApiModelMapperProvider;
  }

  @Override
  public ServiceSettingsRepository get() {
    // Providers are read in constructor-argument order, the data store factory first and then the
    // mapper, and each get call yields a new repository.
    return newInstance(serviceSettingsDataStoreFactoryProvider.get(), serviceFilterApiModelMapperProvider.get());
  }

  public static ServiceSettingsRepository_Factory create(
      Provider<ServiceSettingsDataStoreFactory> serviceSettingsDataStoreFactoryProvider,
      Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider) {
    return new ServiceSettingsRepository_Factory(serviceSettingsDataStoreFactoryProvider, serviceFilterApiModelMapperProvider);
  }

  public static ServiceSettingsRepository newInstance(
      ServiceSettingsDataStoreFactory serviceSettingsDataStoreFactory,
      ServiceFilterApiModelMapper serviceFilterApiModelMapper) {
    return new ServiceSettingsRepository(serviceSettingsDataStoreFactory, serviceFilterApiModelMapper);
  }
}
