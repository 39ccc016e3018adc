/*
 * Caches appointment card lists for three list types, ENFORCED, UNENFORCED and ARCHIVE, by pairing
 * Room tables of ordered id/version pairs with an in-memory card cache. Writers replace a type's
 * ordered pairs. Readers observe that table and, on each emission, reuse cached cards, load only
 * the missing or changed ones from the card relation table, restore table order, keep one card per
 * id and store the result back in memory. Refresh paths drop chosen ids from memory and then
 * rewrite the sorted tables unchanged, so the observing streams re-emit and reload those cards. A
 * subscription started at construction runs the same refresh when a known participant row changes.
 */
package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache
import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.mapper.SortedAppointmentIdEntityMapper
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentCardRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Any listType other than "ENFORCED", "UNENFORCED" or "ARCHIVE" ends in IllegalStateException in
 * every method that switches on it.
 */
class AppointmentCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val appointmentCardRelationMapper: AppointmentCardRelationMapper,
    private val sortedAppointmentIdEntityMapper: SortedAppointmentIdEntityMapper,
    private val appointmentGroupRelationMapper: AppointmentGroupRelationMapper,
    private val permissionEmbeddedMapper: PermissionEmbeddedMapper,
    @Cache private val appointmentPushCache: IAppointmentPushCache,
    private val roomQueryFactory: RoomQueryFactory,
    @Cache private val appointmentCardsMemoryCache: IAppointmentCardsMemoryCache
) : IAppointmentCache {

    /**
     * Holds the participant list from the previous database emission so the next one can be diffed
     * against it; it starts empty, so the first emission reports no modified participants.
     */
    private val appointmentParticipants = BehaviorSubject.createDefault(mutableListOf<ParticipantEntity>())

    // region AllAppointment List
    override fun overwriteSortedAppointmentIdList(
        listType: String,
        sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>
    ): Completable = roomQueryFactory.createCompletable {
        // reverse turns the API models into entities; the whole mapping and write run inside the
        // block given to createCompletable, so nothing happens until the Completable is
        // subscribed.
        val sortedAppointmentIdEntities = sortedAppointmentIdEntityMapper.reverse(
            sortedAppointmentIdApiModelList
        )

        // Replaces the rows of the table chosen by listType; the table's observer in
        // flowAppointmentCardList then re-emits with the new order.
        overwriteSortedAppointmentIdEntities(listType, sortedAppointmentIdEntities)
    }

    /**
     * Copies each generic entity into the table-specific entity type, keeping only id and version,
     * because each list type has its own DAO and table.
     */
    private fun overwriteSortedAppointmentIdEntities(listType: String, sortedAppointmentIdEntities: List<SortedAppointmentIdEntity>) {
        when (listType) {
            "ENFORCED" -> {
                database.sortedEnforcedAppointmentIdDao().overwriteSortedAppointmentIdEntities(
                    sortedAppointmentIdEntities.map { sortedEnforcedAppointmentIdEntity ->
                        SortedEnforcedAppointmentIdEntity(id = sortedEnforcedAppointmentIdEntity.id, version = sortedEnforcedAppointmentIdEntity.version)
                    }
                )
            }
            "UNENFORCED" -> {
                database.sortedUnenforcedAppointmentIdDao().overwriteSortedAppointmentIdEntities(
                    sortedAppointmentIdEntities.map { sortedAppointmentIdEntity ->
                        SortedUnenforcedAppointmentIdEntity(id = sortedAppointmentIdEntity.id, version = sortedAppointmentIdEntity.version)
                    }
                )
            }
            "ARCHIVE" -> {
                database.sortedArchiveAppointmentIdDao().overwriteSortedAppointmentIdEntities(
                    sortedAppointmentIdEntities.map { sortedArchivedAppointmentIdEntity ->
                        SortedArchiveAppointmentIdEntity(id = sortedArchivedAppointmentIdEntity.id, version = sortedArchivedAppointmentIdEntity.version)
                    }
                )
            }
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Clears the in-memory cards for the type before deleting its card list rows, so a re-emitting
     * reader cannot pick up cards that are no longer stored.
     */
    override fun clearAllTables(listType: String): Completable = roomQueryFactory.createCompletable {
        appointmentCardsMemoryCache.clear(listType)
        database.cardListDao().deleteCardListByType(listType)
    }

    /**
     * The unknown-type exception is thrown when this method is called, not delivered through the
     * Single.
     */
    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        return when (listType) {
            "ENFORCED" -> database.sortedEnforcedAppointmentIdDao().getAppointmentCount()
            "UNENFORCED" -> database.sortedUnenforcedAppointmentIdDao().getAppointmentCount()
            "ARCHIVE" -> database.sortedArchiveAppointmentIdDao().getAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Each branch returns a stream that re-runs its reconciliation on every change to that type's
     * sorted id table; an unknown type throws here, before any stream exists.
     */
    override fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>> {
        return when (listType) {
            "ENFORCED" -> getSortedEnforcedAppointmentIdDao()
            "UNENFORCED" -> getSortedUnenforcedAppointmentIdDao()
            "ARCHIVE" -> getSortedArchiveAppointmentIdDao()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }
    // endregion

    // region Appointment Group
    override fun flowAppointmentGroupIds(): Flowable<List<String>> {
        return database.appointmentGroupDao().flowAppointmentGroupIds()
    }

    override fun flowAppointmentsGroup(groupIds: List<String>): Flowable<AppointmentGroupApiModel> {
        // Each database emission is split into its relations, so subscribers get one group model
        // per group rather than a list.
        return database.appointmentGroupDao().flowAppointmentsGroup(groupIds).flatMapIterable { it }.map { appointmentGroupRelationMapper.map(it) }
    }

    override fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel> {
        // After the push cache stores the group, cached cards of that group are dropped and the
        // lists re-triggered; the emitted value is the passed-in group, not the result of the
        // save.
        return appointmentPushCache.saveAppointmentGroup(group)
            .flatMap { refreshAppointmentsBelongToGroup(group.groupId).toSingleDefault(group) }
    }
    // endregion

    // region Commute

    private fun getSortedUnenforcedAppointmentIdDao(): Flowable<List<AppointmentCardApiModel>> =
        database.sortedUnenforcedAppointmentIdDao().flowSortedAppointmentIdEntities().map { sortedApptIds ->
            val fullAppointmentCardApiModels = appointmentCardsMemoryCache.getAppointmentCards("UNENFORCED").toMutableList()

            // Turns the cached cards into id/version pairs so they can be compared with the table
            // rows using the entity's equals.
            val mappedSortedApptIds = fullAppointmentCardApiModels.map { it -> SortedAppointmentIdEntity(it.id, it.version) }
            // Table pairs absent from memory are the cards to load. Example, if equality covers id
            // and version: table [A v2, B v1] and memory [B v1, A v1, C v1] give [A v2].
            val gettedFromDBApptIds = sortedApptIds.toMutableList().apply { removeAll(mappedSortedApptIds) }
            // Memory pairs absent from the table are stale; in the same example this gives [A v1,
            // C v1].
            val removedApptIds = mappedSortedApptIds.toMutableList().apply { removeAll(sortedApptIds) }

            // Removal goes by id, so a card whose version moved is dropped here and its newer
            // version comes from the load below; the example memory list becomes [B v1].
            fullAppointmentCardApiModels.removeAll { elem -> removedApptIds.any { it.id == elem.id } }
            // Only the ids found above are queried, so an unchanged list costs a query with no ids
            // instead of reloading every card.
            val appointmentCardRelations = database.appointmentCardRelationDao().getFullAppointmentCardRelations(gettedFromDBApptIds.map { it.id })
            val appointmentCardApiModels = appointmentCardRelationMapper.map(appointmentCardRelations)

            fullAppointmentCardApiModels.addAll(appointmentCardApiModels)

            // Maps each id to its position in the table, e.g. {A: 0, B: 1}, which defines the
            // display order.
            val orderById = sortedApptIds.withIndex().associate { it.value.id to it.index }
            // sortedBy is stable, so cards with the same id stay adjacent and keep their order
            // (cached first, then loaded). The example [B v1, A v2] becomes [A v2, B v1].
            val sortedFullAppointmentCardApiModelsWithDuplicate = fullAppointmentCardApiModels.sortedBy { orderById[it.id] }

            // Keep a single card per id, preferring the one with the highest version
            val sortedFullAppointmentCardApiModels = mutableListOf<AppointmentCardApiModel>()
            // For an empty list this is -1, the range 0..-1 is empty and the result is an empty
            // list.
            val iterateCount = sortedFullAppointmentCardApiModelsWithDuplicate.size - 1
            for (i in 0..iterateCount) {
                val curApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i]

                // Only the last added card is checked, which is enough because the sort made equal
                // ids adjacent.
                val isModelAlreadyAdded = sortedFullAppointmentCardApiModels.lastOrNull()?.id == curApptCardApiModel.id
                if (isModelAlreadyAdded) {
                    continue
                }

                // The final card has no successor to compare against, so it is kept unless its id
                // was already added.
                val isLastIteration = i == iterateCount
                if (isLastIteration){
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                    break
                }

                val nextApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i+1]
                val isIdNotEqual = curApptCardApiModel.id != nextApptCardApiModel.id
                // A card is compared only with the next one; with [A v1, A v2, B v1] the first A
                // is skipped because 1 < 2, A v2 is kept since B differs, and B v1 is kept as the
                // last item.
                val isCurApptModelLastModifier = curApptCardApiModel.version >= nextApptCardApiModel.version
                if (isIdNotEqual || isCurApptModelLastModifier) {
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                }
            }

            // The reconciled list becomes the memory cache for the next emission, so the following
            // run loads only what changed after this one.
            appointmentCardsMemoryCache.update("UNENFORCED", sortedFullAppointmentCardApiModels)

            sortedFullAppointmentCardApiModels
        }

    private fun getSortedEnforcedAppointmentIdDao(): Flowable<List<AppointmentCardApiModel>> =
        database.sortedEnforcedAppointmentIdDao().flowSortedAppointmentIdEntities().map { sortedApptIds ->
            val fullAppointmentCardApiModels = appointmentCardsMemoryCache.getAppointmentCards("ENFORCED").toMutableList()

            // Same reconciliation as the UNENFORCED stream, against the ENFORCED table and memory
            // entry.
            val mappedSortedApptIds = fullAppointmentCardApiModels.map { SortedAppointmentIdEntity(it.id, it.version) }
            val gettedFromDBApptIds = sortedApptIds.toMutableList().apply { removeAll(mappedSortedApptIds) }
            val removedApptIds = mappedSortedApptIds.toMutableList().apply { removeAll(sortedApptIds) }

            fullAppointmentCardApiModels.removeAll { elem -> removedApptIds.any { it.id == elem.id } }
            val appointmentCardRelations = database.appointmentCardRelationDao().getFullAppointmentCardRelations(gettedFromDBApptIds.map { it.id })
            val appointmentCardApiModels = appointmentCardRelationMapper.map(appointmentCardRelations)

            fullAppointmentCardApiModels.addAll(appointmentCardApiModels)

            val orderById = sortedApptIds.withIndex().associate { it.value.id to it.index }
            val sortedFullAppointmentCardApiModelsWithDuplicate = fullAppointmentCardApiModels.sortedBy { orderById[it.id] }

            // Keep a single card per id, preferring the one with the highest version
            val sortedFullAppointmentCardApiModels = mutableListOf<AppointmentCardApiModel>()
            val iterateCount = sortedFullAppointmentCardApiModelsWithDuplicate.size - 1
            for (i in 0..iterateCount) {
                val curApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i]

                val isModelAlreadyAdded = sortedFullAppointmentCardApiModels.lastOrNull()?.id == curApptCardApiModel.id
                if (isModelAlreadyAdded) {
                    continue
                }

                val isLastIteration = i == iterateCount
                if (isLastIteration){
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                    break
                }

                val nextApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i+1]
                val isIdNotEqual = curApptCardApiModel.id != nextApptCardApiModel.id
                val isCurApptModelLastModifier = curApptCardApiModel.version >= nextApptCardApiModel.version
                if (isIdNotEqual || isCurApptModelLastModifier) {
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                }
            }

            appointmentCardsMemoryCache.update("ENFORCED", sortedFullAppointmentCardApiModels)

            sortedFullAppointmentCardApiModels
        }

    private fun getSortedArchiveAppointmentIdDao(): Flowable<List<AppointmentCardApiModel>> =
        database.sortedArchiveAppointmentIdDao().flowSortedAppointmentIdEntities().map { sortedApptIds ->
            val fullAppointmentCardApiModels = appointmentCardsMemoryCache.getAppointmentCards("ARCHIVE").toMutableList()

            val mappedSortedApptIds = fullAppointmentCardApiModels.map { SortedAppointmentIdEntity(it.id, it.version) }
            val gettedFromDBApptIds = sortedApptIds.toMutableList().apply { removeAll(mappedSortedApptIds) }
            val removedApptIds = mappedSortedApptIds.toMutableList().apply { removeAll(sortedApptIds) }

            // Same id-based removal as the other two streams, written with find instead of any.
            fullAppointmentCardApiModels.removeAll { elem -> removedApptIds.find { it.id == elem.id } != null }
            val appointmentCardRelations = database.appointmentCardRelationDao().getFullAppointmentCardRelations(gettedFromDBApptIds.map { it.id })
            val appointmentCardApiModels = appointmentCardRelationMapper.map(appointmentCardRelations)

            fullAppointmentCardApiModels.addAll(appointmentCardApiModels)

            val orderById = sortedApptIds.withIndex().associate { it.value.id to it.index }
            val sortedFullAppointmentCardApiModelsWithDuplicate = fullAppointmentCardApiModels.sortedBy { orderById[it.id] }

            // Keep a single card per id, preferring the one with the highest version
            val sortedFullAppointmentCardApiModels = mutableListOf<AppointmentCardApiModel>()
            val iterateCount = sortedFullAppointmentCardApiModelsWithDuplicate.size - 1
            for (i in 0..iterateCount) {
                val curApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i]

                val isModelAlreadyAdded = sortedFullAppointmentCardApiModels.lastOrNull()?.id == curApptCardApiModel.id
                if (isModelAlreadyAdded) {
                    continue
                }

                val isLastIteration = i == iterateCount
                if (isLastIteration){
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                    break
                }

                val nextApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i+1]
                val isIdNotEqual = curApptCardApiModel.id != nextApptCardApiModel.id
                val isCurApptModelLastModifier = curApptCardApiModel.version >= nextApptCardApiModel.version
                if (isIdNotEqual || isCurApptModelLastModifier) {
                    sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                }
            }

            // Stores the ARCHIVE result in memory; other types are left untouched.
            appointmentCardsMemoryCache.update("ARCHIVE", sortedFullAppointmentCardApiModels)

            sortedFullAppointmentCardApiModels
        }

    // endregion

    // region SyncResources
    override fun saveAppointmentApiModels(listType: String, appointments: List<AppointmentApiModel>): Completable {
        // The push cache saves models and ids together; its result value is dropped and only
        // completion or error is passed on.
        return appointmentPushCache.saveAppointmentApiModelsAndIds(listType, appointments).ignoreElement()
    }
    // endregion

    // region Details
    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        // Maps each embedded permission of the appointment to an API model; a missing relation
        // surfaces as whatever error the DAO's Single gives.
        return database.detailsDao().getPermissionsRelation(appointmentId)
            .map { relation ->
                relation.permissionList.map { embedded ->
                    permissionEmbeddedMapper.map(embedded)
                }
            }
    }
    // endregion

    // region WebSocket
    init {
        // Property initializers and init blocks run in declaration order, so
        // appointmentParticipants and the constructor properties are set before this subscription
        // starts.
        subscribeToParticipantsUpdates()
    }

    /**
     * Identical consecutive lists are dropped and at most one list per second passes, keeping the
     * latest; the map steps run only for their side effects.
     */
    private fun subscribeToParticipantsUpdates() =
        database.appointmentParticipantDao()
            .flowParticipantsFromAppointments()
            .distinctUntilChanged()
            .throttleLatest(1, TimeUnit.SECONDS, true)
            .map { getModifiedAppointmentParticipants(it) }
            .map { eraseLocalAppointmentsByParticipants(it) }
            .subscribe()

    /**
     * Clears cached cards of appointments whose participants changed, then rewrites the UNENFORCED
     * and ENFORCED tables so those lists reload; ARCHIVE is not re-triggered here.
     */
    private fun eraseLocalAppointmentsByParticipants(participantEntities: List<ParticipantEntity>) {
        // A participant with a null id is looked up as -1.
        val appointmentsIdsByParticipants = database.appointmentParticipantDao()
            .getAppointmentsIdsByParticipants(participantEntities.map { it.id ?: -1 })
        // With no matching appointments the tables are not rewritten, so the list streams do not
        // re-emit for nothing.
        if (appointmentsIdsByParticipants.isNotEmpty()) {
            appointmentCardsMemoryCache.clear(appointmentsIdsByParticipants)

            triggerSortedUnenforcedAppointmentIdEntities()
            triggerSortedEnforcedAppointmentIdEntities()
        }
    }

    /**
     * Drops cached cards linked to the service and rewrites all three sorted tables so each list
     * reloads them.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable =
        roomQueryFactory.createCompletable {
            val appointmentsIdsByService = database.appointmentDao().getAppointmentsIdsByService(serviceId)
            appointmentCardsMemoryCache.clear(appointmentsIdsByService)

            triggerSortedUnenforcedAppointmentIdEntities()
            triggerSortedEnforcedAppointmentIdEntities()
            triggerSortedArchivedAppointmentIdEntities()
        }

    override fun refreshAppointmentsBelongToUser(userId: String): Completable =
        roomQueryFactory.createCompletable {
            // Appointments are linked to a user either as participant or as subject, so both are
            // queried.
            val idsByParticipant = database.appointmentParticipantDao().getAppointmentsIdsByUser(userId)
            val idsBySubject = database.appointmentSubjectDao().getAppointmentsIdsByUser(userId)

            // The two lists are concatenated, so an id found by both queries is passed twice.
            appointmentCardsMemoryCache.clear(idsByParticipant + idsBySubject)

            triggerSortedUnenforcedAppointmentIdEntities()
            triggerSortedEnforcedAppointmentIdEntities()
            triggerSortedArchivedAppointmentIdEntities()
        }

    /**
     * Also called by saveAppointmentGroup after a group is stored.
     */
    override fun refreshAppointmentsBelongToGroup(groupId: String): Completable = roomQueryFactory.createCompletable {
        val idsByGroup = database.appointmentDao().getAppointmentsIdsByGroup(groupId)
        appointmentCardsMemoryCache.clear(idsByGroup)

        triggerSortedUnenforcedAppointmentIdEntities()
        triggerSortedEnforcedAppointmentIdEntities()
        triggerSortedArchivedAppointmentIdEntities()
    }

    /**
     * Returns only participants whose id existed in the previous snapshot but whose value now
     * differs by equals. Example: previous [1:x], new [1:y, 2:z] gives [1:y]; id 2 is new and not
     * reported.
     */
    private fun getModifiedAppointmentParticipants(participantEntities: List<ParticipantEntity>): List<ParticipantEntity> {
        val modifiedParticipants = participantEntities.filter { newParticipant ->
            val existParticipant = appointmentParticipants.value?.find { ex -> ex.id == newParticipant.id }
            existParticipant != null && existParticipant != newParticipant
        }
        // The snapshot is replaced after the diff, so each emission is compared with the one right
        // before it.
        appointmentParticipants.onNext(participantEntities.toMutableList())
        return modifiedParticipants
    }

    /**
     * Reads the rows and writes them back unchanged; the write invalidates the table, so the Room
     * stream behind flowAppointmentCardList re-emits and reloads the cards just cleared from
     * memory.
     */
    private fun triggerSortedUnenforcedAppointmentIdEntities() {
        val sortedUnenforcedAppointmentIdEntities = database.sortedUnenforcedAppointmentIdDao()
                .getSortedUnenforcedAppointmentIdEntities()

        database.sortedUnenforcedAppointmentIdDao().overwriteSortedAppointmentIdEntities(sortedUnenforcedAppointmentIdEntities)
    }

    private fun triggerSortedEnforcedAppointmentIdEntities() {
        val sortedEnforcedAppointmentIdEntities = database.sortedEnforcedAppointmentIdDao()
                .getSortedEnforcedAppointmentIdEntities()

        database.sortedEnforcedAppointmentIdDao().overwriteSortedAppointmentIdEntities(sortedEnforcedAppointmentIdEntities)
    }

    /**
     * Same rewrite for the ARCHIVE table, read through getSortedAppointmentIdEntities.
     */
    private fun triggerSortedArchivedAppointmentIdEntities() {
        val sortedAppointmentIdEntities = database.sortedArchiveAppointmentIdDao()
            .getSortedAppointmentIdEntities()

        database.sortedArchiveAppointmentIdDao().overwriteSortedAppointmentIdEntities(sortedAppointmentIdEntities)
    }
    // endregion

}
