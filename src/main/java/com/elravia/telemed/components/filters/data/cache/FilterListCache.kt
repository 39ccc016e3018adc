/*
 * Keeps the per-list filter selections of the appointment screens in the Room-backed
 * AppointmentDatabase, and converts between stored entities and API models through one mapper per
 * filter kind. Most filter kinds follow the same pattern: a get method returns a Single for one
 * read, and a flow method returns the DAO's Flowable for ongoing emissions. A save method
 * reverse-maps API models to entities and hands them to a DAO write inside a Completable built by
 * RoomQueryFactory. Reads and clears are keyed by a listType string, while most saves leave the
 * entities to carry it. clearAllFilters resets one list's filters inside a single database
 * transaction.
 */
package com.elravia.telemed.components.filters.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.DatesFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.SortingFilterEntityMapper
import com.elravia.telemed.components.filters.data.mapper.StateFilterEntityMapper
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Mappers work both ways: map turns entities into API models, and reverse turns API models into
 * entities. serviceFilterEntityMapper and entityToApiMapper share the type
 * ServiceFilterEntityMapper. The service-filter get and flow methods use entityToApiMapper.
 * saveServiceFilterList and updateServiceFilterList use serviceFilterEntityMapper, both to reverse
 * the input and to map the read-back result.
 */
class FilterListCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val assigneeFilterEntityMapper: AssigneeFilterEntityMapper,
    private val datesFilterEntityMapper: DatesFilterEntityMapper,
    private val serviceFilterEntityMapper: ServiceFilterEntityMapper,
    private val stateFilterEntityMapper: StateFilterEntityMapper,
    private val conversationFilterEntityMapper: ConversationFilterEntityMapper,
    private val scheduleFilterEntityMapper: ScheduleFilterEntityMapper,
    private val sortingFilterEntityMapper: SortingFilterEntityMapper,
    private val entityToApiMapper: ServiceFilterEntityMapper,
    private val serviceEntityMapper: ServiceEntityMapper,
    private val closeReasonFilterEntityMapper: CloseReasonFilterEntityMapper,
    private val appointmentGroupFilterEntityMapper: AppointmentGroupFilterEntityMapper,
    private val roomQueryFactory: RoomQueryFactory
) : IFilterListCache {

    /**
     * One-shot read of the assignee rows for listType; the DAO's Single supplies the query, and
     * the whole entity list is mapped in one call.
     */
    override fun getAssigneeFilterList(listType: String): Single<List<AssigneeFilterApiModel>> {
        return database.assignedFilterDao().getAssigneeEntitiesSingle(listType)
            .map(assigneeFilterEntityMapper::map)
    }

    /**
     * Each time the DAO's Flowable emits, a newly mapped list goes downstream, so this stays
     * subscribed where getAssigneeFilterList delivers once.
     */
    override fun flowAssigneeFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>> {
        return database.assignedFilterDao().flowAssigneeEntitiesSingle(listType)
            .map(assigneeFilterEntityMapper::map)
    }

    /**
     * reverse runs as soon as this method is called, before anyone subscribes; only the DAO write
     * sits inside the lambda given to createCompletable. No listType is taken, so the list each
     * row belongs to comes from the converted data itself.
     */
    override fun saveAssigneeFilterList(data: List<AssigneeFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(assigneeFilterEntityMapper.reverse(data)) {
            database.assignedFilterDao().insertOrUpdate(it)
        }
    }

    override fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>> {
        return database.closeReasonFilterDao().getCloseReasonFilterEntities(listType)
            .map(closeReasonFilterEntityMapper::map)
    }

    override fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>> {
        return database.closeReasonFilterDao().flowCloseReasonFilterEntities(listType)
            .map(closeReasonFilterEntityMapper::map)
    }

    override fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(closeReasonFilterEntityMapper.reverse(data)) {
            database.closeReasonFilterDao().insertOrUpdate(it)
        }
    }

    /**
     * Single.fromCallable defers the DAO lookup until subscription. A missing row is turned into
     * Optional.empty() because a Callable returning null would make the Single fail instead of
     * emitting.
     */
    override fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>> {
        return Single.fromCallable {
            val entity = database.datesFilterDao().getDateFilterEntity(listType)
            return@fromCallable if (entity == null) {
                Optional.empty()
            } else {
                Optional.of(datesFilterEntityMapper.map(entity))
            }
        }
    }

    /**
     * Each emitted entity is mapped and wrapped with Optional.of; flatMap over Flowable.just
     * yields exactly one output per input, the same as a plain map.
     */
    override fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>> {
        return database.datesFilterDao().flowDateFilterEntity(listType)
            .flatMap {
                Flowable.just(Optional.of(datesFilterEntityMapper.map(it)))
            }
    }

    /**
     * The single model is reversed to one entity and wrapped in listOf because the DAO's
     * insertOrUpdate takes a list. doOnError only logs the error message at debug level, and the
     * error still reaches the subscriber.
     */
    override fun saveDatesFilter(data: DatesFilterApiModel): Completable {
        return roomQueryFactory.createCompletable(datesFilterEntityMapper.reverse(data)) {
            database.datesFilterDao().insertOrUpdate(listOf(it))
        }.doOnError { LOG.debug(it.message) }
    }

    override fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>> {
        // Unlike the other get methods, the DAO query runs inside roomQueryFactory.createSingle's
        // lambda rather than being returned as a DAO Single, and the rows are then mapped by
        // entityToApiMapper.
        return roomQueryFactory.createSingle {
            database.serviceFilterDao()
                .getServiceFilterEntities(listType)
        }.map(entityToApiMapper::map)
    }

    override fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>> {
        return database.serviceFilterDao()
            .flowServiceFilterEntities(listType)
            .map(entityToApiMapper::map)
    }

    /**
     * Writes plain service entities through serviceDao().insert, not into the service-filter
     * table; getServicesList and flowServiceList read them back.
     */
    override fun saveServiceList(data: List<ServiceApiModel>): Completable {
        return roomQueryFactory.createCompletable(serviceEntityMapper.reverse(data)) {
            database.serviceDao()
                .insert(it)
        }
    }

    override fun getServicesList(listType: String): Single<List<ServiceApiModel>> {
        return database.serviceDao()
            .getServiceEntities(listType)
            .map(serviceEntityMapper::map)
    }

    override fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>> {
        // A null listType picks the DAO overload that takes no list type, so the flow is not
        // narrowed to one list; otherwise only the entities for the given listType are mapped.
        return if (listType == null) {
            database.serviceDao().flowServiceEntities()
        } else {
            database.serviceDao().flowServiceEntities(listType)
        }
            .map(serviceEntityMapper::map)
    }

    /**
     * Unlike the other saves, listType is handed to the DAO's save together with the entities, so
     * the DAO decides how the rows are tied to that list.
     */
    override fun saveServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Completable {
        return roomQueryFactory.createCompletable(serviceFilterEntityMapper.reverse(data)) {
            database.serviceFilterDao().save(it, listType)
        }
    }

    /**
     * Writes and reads back inside one createSingle lambda. The returned list is therefore what
     * the table holds for listType after the overwrite, not the input data echoed back.
     */
    override fun updateServiceFilterList(
        data: List<ServiceFilterApiModel>,
        listType: String
    ): Single<List<ServiceFilterApiModel>> {
        return roomQueryFactory.createSingle(serviceFilterEntityMapper.reverse(data)) {
            // Must run before the read below it; swapping the two lines would return the rows as
            // they were before this update.
            database.serviceFilterDao().overwriteKeepingSelection(it, listType)
            database.serviceFilterDao().getServiceFilterEntities(listType)
        }.map(serviceFilterEntityMapper::map)
    }

    override fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>> {
        return database.stateFilterDao().getStateFilterEntitiesSingle(listType)
            .map(stateFilterEntityMapper::map)
    }

    override fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>> {
        return database.stateFilterDao().flowStateFilterEntities(listType)
            .map(stateFilterEntityMapper::map)
    }

    override fun saveStateFilterList(data: List<StateFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(stateFilterEntityMapper.reverse(data)) {
            database.stateFilterDao().insertOrUpdate(it)
        }
    }

    /**
     * Status filters are stored through the conversation status filter DAO as
     * ConversationFilterApiModel values. The method names say status, while the DAO and model
     * names say conversation.
     */
    override fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>> {
        return database.conversationStatusFilterDao().getConversationFilterEntitiesSingle(listType)
            .map(conversationFilterEntityMapper::map)
    }

    override fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>> {
        return database.conversationStatusFilterDao().flowConversationFilterEntities(listType)
            .map(conversationFilterEntityMapper::map)
    }

    override fun saveStatusFilterList(data: List<ConversationFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(conversationFilterEntityMapper.reverse(data)) {
            database.conversationStatusFilterDao().insertOrUpdate(it)
        }
    }

    override fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>> {
        return database.sortingFilterDao().getSortingFilterEntitiesSingle(listType)
            .map(sortingFilterEntityMapper::map)
    }

    override fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>> {
        return database.sortingFilterDao().flowSortingFilterEntities(listType)
            .map(sortingFilterEntityMapper::map)
    }

    override fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(sortingFilterEntityMapper.reverse(data)) {
            database.sortingFilterDao().insertOrUpdate(it)
        }
    }

    override fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>> {
        return database.scheduleFilterDao().getScheduleFilterEntitiesSingle(listType)
            .map(scheduleFilterEntityMapper::map)
    }

    override fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>> {
        return database.scheduleFilterDao().flowScheduleFilterEntities(listType)
            .map(scheduleFilterEntityMapper::map)
    }

    override fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(scheduleFilterEntityMapper.reverse(data)) {
            database.scheduleFilterDao().insertOrUpdate(it)
        }
    }

    /**
     * Appointment groups have a get and a save here but no flow method.
     */
    override fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>> {
        return database.appointmentGroupFilterDao().getAppointmentGroupFilterEntitiesSingle(listType)
            .map(appointmentGroupFilterEntityMapper::map)
    }

    override fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable {
        return roomQueryFactory.createCompletable(appointmentGroupFilterEntityMapper.reverse(data)) {
            database.appointmentGroupFilterDao().insertOrUpdate(it)
        }
    }

    /**
     * Room's runInTransaction makes every clear and the sorting write commit together; if any step
     * throws, the transaction is rolled back and none of them takes effect.
     */
    override fun clearAllFilters(
        listType: String,
        defaultSortingFilters: List<SortingFilterApiModel>
    ): Completable {
        return roomQueryFactory.createCompletable {
            database.runInTransaction {
                database.assignedFilterDao().clearAssigneeFilters(listType)
                database.datesFilterDao().clearDatesFilters(listType)
                database.scheduleFilterDao().clearScheduleFilters(listType)
                database.serviceFilterDao().clearServiceFilters(listType)
                // Sorting is not cleared like the other kinds: the defaults are written over it,
                // so after a reset the list has default sorting rather than none, provided
                // defaultSortingFilters holds rows for it. This write takes no listType, so which
                // list the rows belong to comes from defaultSortingFilters itself.
                database.sortingFilterDao()
                    .insertOrUpdate(sortingFilterEntityMapper.reverse(defaultSortingFilters))
                database.stateFilterDao().clearStateFilters(listType)
                database.conversationStatusFilterDao().clearConversationFilters(listType)
                database.closeReasonFilterDao().clearCloseReasonFilters(listType)
                database.appointmentGroupFilterDao().clearAppointmentGroupFilters(listType)
            }
            // Reached only after the transaction has returned normally; an exception thrown inside
            // the transaction leaves the lambda before this line.
            return@createCompletable Completable.complete()
        }
    }

    /**
     * Declared after the methods but initialized during construction, before any method can be
     * called; only saveDatesFilter's error hook uses it.
     */
    private val LOG = FemiLogger.getLogger(FilterListCache::class.java)
}
