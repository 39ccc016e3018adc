/*
 * Builds AppointmentEntityMapper objects for Dagger from ten providers, one for each mapper the
 * appointment mapper depends on. create() wraps the providers in a new factory. get() asks every
 * provider for a value at call time and hands all ten to newInstance, which calls the mapper's
 * constructor directly, so code outside injection can use it too. The providers are stored rather
 * than resolved, so no dependency is built until get() runs. The same parameter order repeats in
 * the constructor, create, get and newInstance, and it must match the mapper's constructor.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentEntityMapper_Factory implements Factory<AppointmentEntityMapper> {
  /**
   * Each of the ten fields holds a provider rather than a mapper, and that provider is queried on
   * every get(). Whether two calls share a mapper instance therefore depends only on how each
   * provider was bound.
   */
  private final Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

  private final Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private final Provider<ScheduleEntityMapper> scheduleEntityMapperProvider;

  private final Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private final Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider;

  private final Provider<PrescriptionEntityMapper> prescriptionEntityMapperProvider;

  private final Provider<SummaryRelationMapper> summaryRelationMapperProvider;

  private final Provider<ServiceEntityMapper> serviceEntityMapperProvider;

  private final Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

  private final Provider<ServiceConfigSnapshotEmbeddedMapper> serviceConfigSnapshotEmbeddedMapperProvider;

  /**
   * Only stores the references in the given order and calls no provider. A null provider is
   * accepted here and fails with a NullPointerException only when get() calls it.
   */
  public AppointmentEntityMapper_Factory(
      Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider,
      Provider<ParticipantEntityMapper> participantEntityMapperProvider,
      Provider<ScheduleEntityMapper> scheduleEntityMapperProvider,
      Provider<ConversationEntityMapper> conversationEntityMapperProvider,
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider,
      Provider<PrescriptionEntityMapper> prescriptionEntityMapperProvider,
      Provider<SummaryRelationMapper> summaryRelationMapperProvider,
      Provider<ServiceEntityMapper> serviceEntityMapperProvider,
      Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider,
      Provider<ServiceConfigSnapshotEmbeddedMapper> serviceConfigSnapshotEmbeddedMapperProvider) {
    this.appointmentSubjectRelationMapperProvider = appointmentSubjectRelationMapperProvider;
    this.participantEntityMapperProvider = participantEntityMapperProvider;
    this.scheduleEntityMapperProvider = scheduleEntityMapperProvider;
    this.conversationEntityMapperProvider = conversationEntityMapperProvider;
    this.fileMetaDataEntityMapperProvider = fileMetaDataEntityMapperProvider;
    this.prescriptionEntityMapperProvider = prescriptionEntityMapperProvider;
    this.summaryRelationMapperProvider = summaryRelationMapperProvider;
    this.serviceEntityMapperProvider = serviceEntityMapperProvider;
    this.appointmentGroupRelationMapperProvider = appointmentGroupRelationMapperProvider;
    this.serviceConfigSnapshotEmbeddedMapperProvider = serviceConfigSnapshotEmbeddedMapperProvider;
  }

  @Override
  public AppointmentEntityMapper get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the subject relation mapper first to the service config snapshot mapper last. Each call
    // yields a new AppointmentEntityMapper, even if the providers return shared mappers.
    return newInstance(appointmentSubjectRelationMapperProvider.get(), participantEntityMapperProvider.get(), scheduleEntityMapperProvider.get(), conversationEntityMapperProvider.get(), fileMetaDataEntityMapperProvider.get(), prescriptionEntityMapperProvider.get(), summaryRelationMapperProvider.get(), serviceEntityMapperProvider.get(), appointmentGroupRelationMapperProvider.get(), serviceConfigSnapshotEmbeddedMapperProvider.get());
  }

  /**
   * The no-argument mapper factories hand out one shared holder instance, but this method returns
   * a new factory on every call, because each factory holds its own set of providers.
   */
  public static AppointmentEntityMapper_Factory create(
      Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider,
      Provider<ParticipantEntityMapper> participantEntityMapperProvider,
      Provider<ScheduleEntityMapper> scheduleEntityMapperProvider,
      Provider<ConversationEntityMapper> conversationEntityMapperProvider,
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider,
      Provider<PrescriptionEntityMapper> prescriptionEntityMapperProvider,
      Provider<SummaryRelationMapper> summaryRelationMapperProvider,
      Provider<ServiceEntityMapper> serviceEntityMapperProvider,
      Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider,
      Provider<ServiceConfigSnapshotEmbeddedMapper> serviceConfigSnapshotEmbeddedMapperProvider) {
    return new AppointmentEntityMapper_Factory(appointmentSubjectRelationMapperProvider, participantEntityMapperProvider, scheduleEntityMapperProvider, conversationEntityMapperProvider, fileMetaDataEntityMapperProvider, prescriptionEntityMapperProvider, summaryRelationMapperProvider, serviceEntityMapperProvider, appointmentGroupRelationMapperProvider, serviceConfigSnapshotEmbeddedMapperProvider);
  }

  /**
   * Skips the providers and passes ready mappers straight to the constructor in the same ten
   * positions. Adding a dependency means changing the fields, the constructor, create, get and
   * this method together, all in one order.
   */
  public static AppointmentEntityMapper newInstance(
      AppointmentSubjectRelationMapper appointmentSubjectRelationMapper,
      ParticipantEntityMapper participantEntityMapper,
      ScheduleEntityMapper scheduleEntityMapper,
      ConversationEntityMapper conversationEntityMapper,
      FileMetaDataEntityMapper fileMetaDataEntityMapper,
      PrescriptionEntityMapper prescriptionEntityMapper,
      SummaryRelationMapper summaryRelationMapper,
      ServiceEntityMapper serviceEntityMapper,
      AppointmentGroupRelationMapper appointmentGroupRelationMapper,
      ServiceConfigSnapshotEmbeddedMapper serviceConfigSnapshotEmbeddedMapper) {
    return new AppointmentEntityMapper(appointmentSubjectRelationMapper, participantEntityMapper, scheduleEntityMapper, conversationEntityMapper, fileMetaDataEntityMapper, prescriptionEntityMapper, summaryRelationMapper, serviceEntityMapper, appointmentGroupRelationMapper, serviceConfigSnapshotEmbeddedMapper);
  }
}
