/*
 * Builds FilterDataApiModelMapper objects from eight sub-mappers, one per filter kind in the
 * parameter list. create() stores eight Providers in a new factory, and each get() asks every
 * Provider for one instance and passes all eight, in a fixed order, to newInstance(), which calls
 * the mapper's constructor. The factory keeps no state besides the Providers, so whether
 * sub-mappers are new or shared depends on those Providers; if they are the no-argument factories
 * from this package, every get() also builds fresh sub-mappers.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "unused",
    "WeakerAccess"
})
public final class FilterDataApiModelMapper_Factory implements Factory<FilterDataApiModelMapper> {
  // Each Provider is asked for its value only inside get(), so building this factory builds no
  // mapper at all.
  private final Provider<AssigneeFilterApiModelMapper> assigneeFilterApiModelMapperProvider;

  private final Provider<DatesFilterApiModelMapper> datesFilterApiModelMapperProvider;

  private final Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider;

  private final Provider<StateFilterApiModelMapper> stateFilterApiModelMapperProvider;

  private final Provider<CloseReasonFilterApiModelMapper> closeReasonFilterApiModelMapperProvider;

  private final Provider<ConversationFilterApiModelMapper> conversationFilterApiModelMapperProvider;

  private final Provider<ScheduleFilterApiModelMapper> scheduleFilterApiModelMapperProvider;

  private final Provider<AppointmentGroupFilterApiModelMapper> appointmentGroupFilterApiModelMapperProvider;

  // The parameter order matches the fields and newInstance(). Each slot has a different type, so
  // swapping two arguments fails to compile instead of passing the wrong mapper.
  public FilterDataApiModelMapper_Factory(
      Provider<AssigneeFilterApiModelMapper> assigneeFilterApiModelMapperProvider,
      Provider<DatesFilterApiModelMapper> datesFilterApiModelMapperProvider,
      Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider,
      Provider<StateFilterApiModelMapper> stateFilterApiModelMapperProvider,
      Provider<CloseReasonFilterApiModelMapper> closeReasonFilterApiModelMapperProvider,
      Provider<ConversationFilterApiModelMapper> conversationFilterApiModelMapperProvider,
      Provider<ScheduleFilterApiModelMapper> scheduleFilterApiModelMapperProvider,
      Provider<AppointmentGroupFilterApiModelMapper> appointmentGroupFilterApiModelMapperProvider) {
    this.assigneeFilterApiModelMapperProvider = assigneeFilterApiModelMapperProvider;
    this.datesFilterApiModelMapperProvider = datesFilterApiModelMapperProvider;
    this.serviceFilterApiModelMapperProvider = serviceFilterApiModelMapperProvider;
    this.stateFilterApiModelMapperProvider = stateFilterApiModelMapperProvider;
    this.closeReasonFilterApiModelMapperProvider = closeReasonFilterApiModelMapperProvider;
    this.conversationFilterApiModelMapperProvider = conversationFilterApiModelMapperProvider;
    this.scheduleFilterApiModelMapperProvider = scheduleFilterApiModelMapperProvider;
    this.appointmentGroupFilterApiModelMapperProvider = appointmentGroupFilterApiModelMapperProvider;
  }

  @Override
  public FilterDataApiModelMapper get() {
    // Java evaluates arguments from left to right, so the Providers are called from assignee
    // through appointment group. If one of them throws, the later ones are not called and no
    // FilterDataApiModelMapper is built.
    return newInstance(assigneeFilterApiModelMapperProvider.get(), datesFilterApiModelMapperProvider.get(), serviceFilterApiModelMapperProvider.get(), stateFilterApiModelMapperProvider.get(), closeReasonFilterApiModelMapperProvider.get(), conversationFilterApiModelMapperProvider.get(), scheduleFilterApiModelMapperProvider.get(), appointmentGroupFilterApiModelMapperProvider.get());
  }

  // Unlike the no-argument factories in this package, this returns a new factory on every call,
  // because each factory carries its own set of Providers.
  public static FilterDataApiModelMapper_Factory create(
      Provider<AssigneeFilterApiModelMapper> assigneeFilterApiModelMapperProvider,
      Provider<DatesFilterApiModelMapper> datesFilterApiModelMapperProvider,
      Provider<ServiceFilterApiModelMapper> serviceFilterApiModelMapperProvider,
      Provider<StateFilterApiModelMapper> stateFilterApiModelMapperProvider,
      Provider<CloseReasonFilterApiModelMapper> closeReasonFilterApiModelMapperProvider,
      Provider<ConversationFilterApiModelMapper> conversationFilterApiModelMapperProvider,
      Provider<ScheduleFilterApiModelMapper> scheduleFilterApiModelMapperProvider,
      Provider<AppointmentGroupFilterApiModelMapper> appointmentGroupFilterApiModelMapperProvider) {
    return new FilterDataApiModelMapper_Factory(assigneeFilterApiModelMapperProvider, datesFilterApiModelMapperProvider, serviceFilterApiModelMapperProvider, stateFilterApiModelMapperProvider, closeReasonFilterApiModelMapperProvider, conversationFilterApiModelMapperProvider, scheduleFilterApiModelMapperProvider, appointmentGroupFilterApiModelMapperProvider);
  }

  // Lets a caller that already holds all eight sub-mappers build the mapper without Providers.
  // get() also goes through this method, so both paths construct the mapper the same way.
  public static FilterDataApiModelMapper newInstance(
      AssigneeFilterApiModelMapper assigneeFilterApiModelMapper,
      DatesFilterApiModelMapper datesFilterApiModelMapper,
      ServiceFilterApiModelMapper serviceFilterApiModelMapper,
      StateFilterApiModelMapper stateFilterApiModelMapper,
      CloseReasonFilterApiModelMapper closeReasonFilterApiModelMapper,
      ConversationFilterApiModelMapper conversationFilterApiModelMapper,
      ScheduleFilterApiModelMapper scheduleFilterApiModelMapper,
      AppointmentGroupFilterApiModelMapper appointmentGroupFilterApiModelMapper) {
    return new FilterDataApiModelMapper(assigneeFilterApiModelMapper, datesFilterApiModelMapper, serviceFilterApiModelMapper, stateFilterApiModelMapper, closeReasonFilterApiModelMapper, conversationFilterApiModelMapper, scheduleFilterApiModelMapper, appointmentGroupFilterApiModelMapper);
  }
}
