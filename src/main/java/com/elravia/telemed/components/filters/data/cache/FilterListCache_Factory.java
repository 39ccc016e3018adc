/*
 * Builds FilterListCache objects for Dagger. The constructor stores one javax.inject Provider per
 * dependency. get() resolves every provider and passes the results to newInstance, which calls the
 * FilterListCache constructor. create() builds the factory from providers, while newInstance()
 * takes ready instances directly. All thirteen dependencies travel in one fixed order through the
 * constructor, get(), create(), newInstance() and the FilterListCache constructor, so reordering
 * one of them means changing every one of these lists.
 */
package com.elravia.telemed.components.filters.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.DatesFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.SortingFilterEntityMapper;
import com.elravia.telemed.components.filters.data.mapper.StateFilterEntityMapper;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterListCache_Factory implements Factory<FilterListCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<AssigneeFilterEntityMapper> assigneeFilterEntityMapperProvider;

  private final Provider<DatesFilterEntityMapper> datesFilterEntityMapperProvider;

  /**
   * Has the same type as entityToApiMapperProvider, so the compiler would not catch the two being
   * swapped anywhere in the argument lists.
   */
  private final Provider<ServiceFilterEntityMapper> serviceFilterEntityMapperProvider;

  private final Provider<StateFilterEntityMapper> stateFilterEntityMapperProvider;

  private final Provider<ConversationFilterEntityMapper> conversationFilterEntityMapperProvider;

  private final Provider<ScheduleFilterEntityMapper> scheduleFilterEntityMapperProvider;

  private final Provider<SortingFilterEntityMapper> sortingFilterEntityMapperProvider;

  /**
   * The second ServiceFilterEntityMapper provider. It is kept apart from
   * serviceFilterEntityMapperProvider and lands in the ninth constructor slot of FilterListCache
   * rather than the fourth.
   */
  private final Provider<ServiceFilterEntityMapper> entityToApiMapperProvider;

  private final Provider<ServiceEntityMapper> serviceEntityMapperProvider;

  private final Provider<CloseReasonFilterEntityMapper> closeReasonFilterEntityMapperProvider;

  private final Provider<AppointmentGroupFilterEntityMapper> appointmentGroupFilterEntityMapperProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  /**
   * Only stores the providers and resolves nothing. No dependency is obtained until get() runs.
   */
  public FilterListCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<AssigneeFilterEntityMapper> assigneeFilterEntityMapperProvider,
      Provider<DatesFilterEntityMapper> datesFilterEntityMapperProvider,
      Provider<ServiceFilterEntityMapper> serviceFilterEntityMapperProvider,
      Provider<StateFilterEntityMapper> stateFilterEntityMapperProvider,
      Provider<ConversationFilterEntityMapper> conversationFilterEntityMapperProvider,
      Provider<ScheduleFilterEntityMapper> scheduleFilterEntityMapperProvider,
      Provider<SortingFilterEntityMapper> sortingFilterEntityMapperProvider,
      Provider<ServiceFilterEntityMapper> entityToApiMapperProvider,
      Provider<ServiceEntityMapper> serviceEntityMapperProvider,
      Provider<CloseReasonFilterEntityMapper> closeReasonFilterEntityMapperProvider,
      Provider<AppointmentGroupFilterEntityMapper> appointmentGroupFilterEntityMapperProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.assigneeFilterEntityMapperProvider = assigneeFilterEntityMapperProvider;
    this.datesFilterEntityMapperProvider = datesFilterEntityMapperProvider;
    this.serviceFilterEntityMapperProvider = serviceFilterEntityMapperProvider;
    this.stateFilterEntityMapperProvider = stateFilterEntityMapperProvider;
    this.conversationFilterEntityMapperProvider = conversationFilterEntityMapperProvider;
    this.scheduleFilterEntityMapperProvider = scheduleFilterEntityMapperProvider;
    this.sortingFilterEntityMapperProvider = sortingFilterEntityMapperProvider;
    this.entityToApiMapperProvider = entityToApiMapperProvider;
    this.serviceEntityMapperProvider = serviceEntityMapperProvider;
    this.closeReasonFilterEntityMapperProvider = closeReasonFilterEntityMapperProvider;
    this.appointmentGroupFilterEntityMapperProvider = appointmentGroupFilterEntityMapperProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
  }

  @Override
  public FilterListCache get() {
    // Each call invokes get() on all thirteen providers and builds a new FilterListCache. Whether
    // two caches share mapper or database instances depends on how each Provider is scoped, not on
    // this method.
    return newInstance(databaseProvider.get(), assigneeFilterEntityMapperProvider.get(), datesFilterEntityMapperProvider.get(), serviceFilterEntityMapperProvider.get(), stateFilterEntityMapperProvider.get(), conversationFilterEntityMapperProvider.get(), scheduleFilterEntityMapperProvider.get(), sortingFilterEntityMapperProvider.get(), entityToApiMapperProvider.get(), serviceEntityMapperProvider.get(), closeReasonFilterEntityMapperProvider.get(), appointmentGroupFilterEntityMapperProvider.get(), roomQueryFactoryProvider.get());
  }

  /**
   * Static way to obtain the factory from providers. It adds no behaviour beyond the constructor.
   */
  public static FilterListCache_Factory create(Provider<AppointmentDatabase> databaseProvider,
      Provider<AssigneeFilterEntityMapper> assigneeFilterEntityMapperProvider,
      Provider<DatesFilterEntityMapper> datesFilterEntityMapperProvider,
      Provider<ServiceFilterEntityMapper> serviceFilterEntityMapperProvider,
      Provider<StateFilterEntityMapper> stateFilterEntityMapperProvider,
      Provider<ConversationFilterEntityMapper> conversationFilterEntityMapperProvider,
      Provider<ScheduleFilterEntityMapper> scheduleFilterEntityMapperProvider,
      Provider<SortingFilterEntityMapper> sortingFilterEntityMapperProvider,
      Provider<ServiceFilterEntityMapper> entityToApiMapperProvider,
      Provider<ServiceEntityMapper> serviceEntityMapperProvider,
      Provider<CloseReasonFilterEntityMapper> closeReasonFilterEntityMapperProvider,
      Provider<AppointmentGroupFilterEntityMapper> appointmentGroupFilterEntityMapperProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    return new FilterListCache_Factory(databaseProvider, assigneeFilterEntityMapperProvider, datesFilterEntityMapperProvider, serviceFilterEntityMapperProvider, stateFilterEntityMapperProvider, conversationFilterEntityMapperProvider, scheduleFilterEntityMapperProvider, sortingFilterEntityMapperProvider, entityToApiMapperProvider, serviceEntityMapperProvider, closeReasonFilterEntityMapperProvider, appointmentGroupFilterEntityMapperProvider, roomQueryFactoryProvider);
  }

  /**
   * Builds a FilterListCache from concrete instances, skipping providers entirely. The fourth and
   * ninth parameters are both ServiceFilterEntityMapper and are passed on positionally.
   */
  public static FilterListCache newInstance(AppointmentDatabase database,
      AssigneeFilterEntityMapper assigneeFilterEntityMapper,
      DatesFilterEntityMapper datesFilterEntityMapper,
      ServiceFilterEntityMapper serviceFilterEntityMapper,
      StateFilterEntityMapper stateFilterEntityMapper,
      ConversationFilterEntityMapper conversationFilterEntityMapper,
      ScheduleFilterEntityMapper scheduleFilterEntityMapper,
      SortingFilterEntityMapper sortingFilterEntityMapper,
      ServiceFilterEntityMapper entityToApiMapper, ServiceEntityMapper serviceEntityMapper,
      CloseReasonFilterEntityMapper closeReasonFilterEntityMapper,
      AppointmentGroupFilterEntityMapper appointmentGroupFilterEntityMapper,
      RoomQueryFactory roomQueryFactory) {
    // The argument order here must match the FilterListCache constructor exactly, especially for
    // the two ServiceFilterEntityMapper values.
    return new FilterListCache(database, assigneeFilterEntityMapper, datesFilterEntityMapper, serviceFilterEntityMapper, stateFilterEntityMapper, conversationFilterEntityMapper, scheduleFilterEntityMapper, sortingFilterEntityMapper, entityToApiMapper, serviceEntityMapper, closeReasonFilterEntityMapper, appointmentGroupFilterEntityMapper, roomQueryFactory);
  }
}
