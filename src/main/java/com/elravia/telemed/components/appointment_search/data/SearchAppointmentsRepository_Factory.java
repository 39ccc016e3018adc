/*
 * Supplies SearchAppointmentsRepository instances to Dagger's dependency graph. It pulls a
 * data-store factory and an API model mapper from two providers and passes both to the repository
 * constructor. Nothing is cached here, so each get call asks both providers again and builds a new
 * repository. Whether those dependencies are shared depends on how their providers are scoped.
 */
package com.elravia.telemed.components.appointment_search.data;

import com.elravia.telemed.components.appointment_search.data.mapper.AppointmentSearchApiModelMapper;
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAppointmentsRepository_Factory implements Factory<SearchAppointmentsRepository> {
  private final Provider<SearchAppointmentDataStoreFactory> searchAppointmentDataStoreFactoryProvider;

  private final Provider<AppointmentSearchApiModelMapper> appointmentSearchApiModelMapperProvider;

  public SearchAppointmentsRepository_Factory(
      Provider<SearchAppointmentDataStoreFactory> searchAppointmentDataStoreFactoryProvider,
      Provider<AppointmentSearchApiModelMapper> appointmentSearchApiModelMapperProvider) {
    this.searchAppointmentDataStoreFactoryProvider = searchAppointmentDataStoreFactoryProvider;
    this.appointmentSearchApiModelMapperProvider = appointmentSearchApiModelMapperProvider;
  }

  @Override
  public SearchAppointmentsRepository get() {
    // The providers are read in constructor-argument order, data-store factory first and mapper
    // second, matching newInstance below.
    return newInstance(searchAppointmentDataStoreFactoryProvider.get(), appointmentSearchApiModelMapperProvider.get());
  }

  public static SearchAppointmentsRepository_Factory create(
      Provider<SearchAppointmentDataStoreFactory> searchAppointmentDataStoreFactoryProvider,
      Provider<AppointmentSearchApiModelMapper> appointmentSearchApiModelMapperProvider) {
    return new SearchAppointmentsRepository_Factory(searchAppointmentDataStoreFactoryProvider, appointmentSearchApiModelMapperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, so they can build the repository
   * without wrapping the values in providers.
   */
  public static SearchAppointmentsRepository newInstance(
      SearchAppointmentDataStoreFactory searchAppointmentDataStoreFactory,
      AppointmentSearchApiModelMapper appointmentSearchApiModelMapper) {
    return new SearchAppointmentsRepository(searchAppointmentDataStoreFactory, appointmentSearchApiModelMapper);
  }
}
