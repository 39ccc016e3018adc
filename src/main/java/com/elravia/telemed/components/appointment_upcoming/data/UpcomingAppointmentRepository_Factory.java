/*
 * Dagger Factory that assembles an UpcomingAppointmentRepository from four collaborators: a
 * data-store factory for upcoming appointments, mappers for appointment cards and for appointment
 * API models, and the appointment push repository. The providers are captured once in the
 * constructor and read only when a repository is requested. Every get() fetches one value from
 * each provider and builds a new repository. Whether repositories share those collaborators
 * therefore depends on how the providers themselves are scoped, not on this class.
 */
package com.elravia.telemed.components.appointment_upcoming.data;

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentDataStoreFactory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentRepository_Factory implements Factory<UpcomingAppointmentRepository> {
  private final Provider<UpcomingAppointmentDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<AppointmentCardApiModelMapper> appointmentCardApiModelMapperProvider;

  private final Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  /**
   * Typed by the IAppointmentPushRepository interface, so the repository receives whatever
   * implementation the dependency graph binds to it.
   */
  private final Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  public UpcomingAppointmentRepository_Factory(
      Provider<UpcomingAppointmentDataStoreFactory> dataStoreFactoryProvider,
      Provider<AppointmentCardApiModelMapper> appointmentCardApiModelMapperProvider,
      Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.appointmentCardApiModelMapperProvider = appointmentCardApiModelMapperProvider;
    this.appointmentApiModelMapperProvider = appointmentApiModelMapperProvider;
    this.appointmentPushRepositoryProvider = appointmentPushRepositoryProvider;
  }

  @Override
  public UpcomingAppointmentRepository get() {
    // All four providers are read in parameter order on every call, and nothing is cached here, so
    // two calls yield two distinct repositories.
    return newInstance(dataStoreFactoryProvider.get(), appointmentCardApiModelMapperProvider.get(), appointmentApiModelMapperProvider.get(), appointmentPushRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call. No shared instance is kept, because each factory is tied
   * to the providers passed in.
   */
  public static UpcomingAppointmentRepository_Factory create(
      Provider<UpcomingAppointmentDataStoreFactory> dataStoreFactoryProvider,
      Provider<AppointmentCardApiModelMapper> appointmentCardApiModelMapperProvider,
      Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    return new UpcomingAppointmentRepository_Factory(dataStoreFactoryProvider, appointmentCardApiModelMapperProvider, appointmentApiModelMapperProvider, appointmentPushRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four objects build a repository directly, bypassing the
   * providers.
   */
  public static UpcomingAppointmentRepository newInstance(
      UpcomingAppointmentDataStoreFactory dataStoreFactory,
      AppointmentCardApiModelMapper appointmentCardApiModelMapper,
      AppointmentApiModelMapper appointmentApiModelMapper,
      IAppointmentPushRepository appointmentPushRepository) {
    return new UpcomingAppointmentRepository(dataStoreFactory, appointmentCardApiModelMapper, appointmentApiModelMapper, appointmentPushRepository);
  }
}
