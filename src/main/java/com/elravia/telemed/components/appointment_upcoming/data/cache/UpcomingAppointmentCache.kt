/*
 * Keeps an in-memory list of upcoming appointment cards in step with the sorted id/version rows
 * stored in the appointment database. Each emission of those rows becomes full cards: cached cards
 * are reused, cards whose id/version pair has gone are dropped, and the rest are loaded from the
 * database, then ordered and deduplicated. A participant change, or a refresh by service or user,
 * evicts the affected cards and rewrites the unchanged sorted rows. The sorted-row stream then
 * emits again and the evicted cards are reloaded. Every read-modify-write of the cached list
 * happens while holding the lock of its subject.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache

import com.elravia.telemed.components.appointment_upcoming.data.cache.mapper.SortedUpcomingAppointmentIdEntityMapper
import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentCardRelationMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpcomingAppointmentCache @Inject constructor(
        private val database: AppointmentDatabase,
        private val roomQueryFactory: RoomQueryFactory,
        private val appointmentCardRelationMapper: AppointmentCardRelationMapper,
        private val sortedUpcomingAppointmentIdEntityMapper: SortedUpcomingAppointmentIdEntityMapper
) : IUpcomingAppointmentCache {

    /**
     * Latest emitted card list; it starts empty and is also the lock object for every edit of the
     * cache.
     */
    private val appointmentCardApiModelsSubject: BehaviorSubject<List<AppointmentCardApiModel>> = BehaviorSubject.createDefault(mutableListOf())
    /**
     * Snapshot of the last participant list seen, used to tell which participants changed between
     * emissions.
     */
    private val appointmentParticipants: BehaviorSubject<List<ParticipantEntity>> = BehaviorSubject.createDefault(mutableListOf())


    /**
     * Subscribes as soon as the cache is created; the returned Disposable is not kept.
     */
    init {
        subscribeToParticipantsUpdates()
    }

    /**
     * Runs once per emission of the sorted id rows, inside the subject lock, and both publishes
     * the result to the subject and returns it.
     */
    override fun flowAppointmentCardList(): Flowable<List<AppointmentCardApiModel>> {
        return database.sortedUpcomingAppointmentIdDao()
                .flowSortedUpcomingAppointmentIdEntities()
                .map { sortedApptIdEntities -> synchronized(appointmentCardApiModelsSubject) {
                    val sortedApptIds = sortedUpcomingAppointmentIdEntityMapper.map(sortedApptIdEntities)

                    // A copy of the cached list is edited, so lists already emitted never change.
                    // With no cached list, an empty list is used and every id counts as
                    // uncached and is reloaded.
                    val cachedAppointmentIds = appointmentCardApiModelsSubject.value?.toMutableList()
                            ?: mutableListOf()

                    // Pairs id with version, so a card whose version changed counts both as
                    // redundant (old pair) and as uncached (new pair).
                    val cachedSortedAppointmentIds = cachedAppointmentIds.map { SortedUpcomingAppointmentIdApiModel(it.id, it.version) }
                    val redundantCachedSortedApptIds = cachedSortedAppointmentIds - sortedApptIds
                    val newUncachedSortedApptIds = sortedApptIds - cachedSortedAppointmentIds

                    // Removes by id only, so every cached card sharing an id with a redundant pair
                    // goes, whatever its version.
                    cachedAppointmentIds.removeAll { redundantCachedSortedApptIds.any { si -> si.id == it.id } }

                    // Only these ids are read from the database; cards still matching a pair are
                    // reused without a query.
                    val ids = newUncachedSortedApptIds.map { it.id }
                    val relations = database.appointmentCardRelationDao()
                            .getFullAppointmentCardRelations(ids)

                    val additionalFullAppointments = appointmentCardRelationMapper.map(relations)
                    cachedAppointmentIds.addAll(additionalFullAppointments)

                    // Example: sorted ids [7, 3] give {7 to 0, 3 to 1}, so card 3 sorts after card
                    // 7.
                    val positionMapper: Map<String?, Int> = sortedApptIds.mapIndexed { index, sortedUpcomingAppointmentIdApiModel ->
                        sortedUpcomingAppointmentIdApiModel.id to index
                    }.toMap()


                    // sortedBy is stable, so cards with the same id end up next to each other,
                    // which the loop below relies on.
                    val sortedFullAppointmentCardApiModelsWithDuplicate = cachedAppointmentIds
                            .sortedBy { positionMapper[it.id] }

                    val sortedFullAppointmentCardApiModels = mutableListOf<AppointmentCardApiModel>()

                    // Keeps one model per id, preferring the one with the highest version
                    val iterateCount = sortedFullAppointmentCardApiModelsWithDuplicate.size - 1
                    // With an empty list iterateCount is -1, the range is empty and the result is
                    // empty. Example [A v1, A v2, B v1]: at i=0 the next card is A with a higher
                    // version, so A v1 is skipped; at i=1 the next id differs, so A v2 is added;
                    // at i=2 it is the last card and differs from A, so B v1 is added, giving [A
                    // v2, B v1].
                    for (i in 0..iterateCount) {
                        val curApptCardApiModel: AppointmentCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i]

                        // Only the last added card is checked, which is enough because equal ids
                        // are adjacent.
                        val isModelAlreadyAdded = sortedFullAppointmentCardApiModels.lastOrNull()?.id == curApptCardApiModel.id

                        if (isModelAlreadyAdded) {
                            continue
                        }

                        val isLastIteration = i == iterateCount

                        if (isLastIteration) {
                            sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                            break
                        }

                        val nextApptCardApiModel = sortedFullAppointmentCardApiModelsWithDuplicate[i + 1]

                        val isIdNotEqual = curApptCardApiModel.id != nextApptCardApiModel.id
                        // On equal versions the earlier card is kept and the later one is then
                        // skipped by the check above.
                        val isCurApptModelLastModifier = curApptCardApiModel.version >= nextApptCardApiModel.version

                        if (isIdNotEqual || isCurApptModelLastModifier) {
                            sortedFullAppointmentCardApiModels.add(curApptCardApiModel)
                        }
                    }


                    // Emitted while still holding the lock, so the next reconciliation starts from
                    // this list.
                    appointmentCardApiModelsSubject.onNext(sortedFullAppointmentCardApiModels)
                    sortedFullAppointmentCardApiModels
                } }
    }

    /**
     * Throttled to at most one emission per second, keeping the latest; each surviving emission
     * evicts cards of appointments whose participants changed.
     */
    private fun subscribeToParticipantsUpdates(): Disposable {
        return database.appointmentParticipantDao()
                .flowParticipantsFromAppointments()
                .distinctUntilChanged()
                .throttleLatest(1, TimeUnit.SECONDS, true)
                .map(this::getModifiedAppointmentParticipants)
                .map(this::eraseLocalAppointmentsByParticipants)
                .subscribe { }
    }

    private fun eraseLocalAppointmentsByParticipants(participantEntities: List<ParticipantEntity>) {

        // Participants without an id are queried as -1.
        val ids = participantEntities.map { it.id ?: -1 }

        val removedIds = database.appointmentParticipantDao().getAppointmentsIdsByParticipants(ids)

        if (removedIds.isEmpty()) {
            return
        }

        // Works on a copy so lists already emitted never change.
        synchronized(appointmentCardApiModelsSubject) {
        appointmentCardApiModelsSubject.value?.toMutableList()
                ?.apply {
                    removeAll { it.id in removedIds }
                    appointmentCardApiModelsSubject.onNext(this)
                }
        }

        // Rewrites the same sorted rows so the sorted-row stream emits again; the evicted ids then
        // count as uncached in flowAppointmentCardList and are loaded fresh.
        triggerSortedAppointmentIdEntities()

    }

    /**
     * Returns only participants that were present before with the same id and now differ; new ones
     * are not returned. On the first emission the snapshot is the empty default, so nothing is
     * returned.
     */
    private fun getModifiedAppointmentParticipants(participantEntities: List<ParticipantEntity>): List<ParticipantEntity> {
        val list = mutableListOf<ParticipantEntity>()

        for (entity in participantEntities) {
            val oldEntity = appointmentParticipants.value?.find { it.id == entity.id }
            if (oldEntity != null && oldEntity != entity) {
                list.add(entity)
            }
        }

        // The snapshot is replaced after the comparison, so the next emission is compared against
        // this one.
        appointmentParticipants.onNext(participantEntities.toMutableList())

        return list
    }

    private fun triggerSortedAppointmentIdEntities() {
        val sortedUpcomingAppointmentIdEntities = database.sortedUpcomingAppointmentIdDao()
                .getSortedUpcomingAppointmentIdEntities()

        database.sortedUpcomingAppointmentIdDao()
                .overwriteSortedUpcomingAppointmentIdEntities(sortedUpcomingAppointmentIdEntities)
    }

    /**
     * Nothing is written until the Completable is subscribed; the write makes the sorted-row
     * stream emit and rebuild the card list.
     */
    override fun overwriteSortedAppointmentIds(sortedAppointmentIds: List<SortedUpcomingAppointmentIdApiModel>): Completable {
        return Completable.fromCallable {
            val sortedUpcomingAppointmentIdEntities = sortedUpcomingAppointmentIdEntityMapper.reverse(sortedAppointmentIds)
            database.sortedUpcomingAppointmentIdDao()
                    .overwriteSortedUpcomingAppointmentIdEntities(sortedUpcomingAppointmentIdEntities)
        }
    }

    /**
     * Evicts the cached cards of the service's appointments and re-triggers the sorted rows so
     * they reload; does nothing when the service has no appointments.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable {
        return roomQueryFactory.createCompletable {

            val ids = database.appointmentDao().getAppointmentsIdsByService(serviceId)

            if (ids.isEmpty()) {
                return@createCompletable
            }

            synchronized(appointmentCardApiModelsSubject) {
            appointmentCardApiModelsSubject.value?.toMutableList()
                    ?.apply {
                        removeAll { it.id in ids }
                        appointmentCardApiModelsSubject.onNext(this)
                    }
            }

            triggerSortedAppointmentIdEntities()
        }
    }

    /**
     * Same steps as the service variant, but selects appointments through the user's participant
     * rows.
     */
    override fun refreshAppointmentsBelongToUser(userId: String): Completable {
        return roomQueryFactory.createCompletable {

            val ids = database.appointmentParticipantDao().getAppointmentsIdsByUser(userId)

            if (ids.isEmpty()) {
                return@createCompletable
            }

            synchronized(appointmentCardApiModelsSubject) {
            appointmentCardApiModelsSubject.value?.toMutableList()
                    ?.apply {
                        removeAll { it.id in ids }
                        appointmentCardApiModelsSubject.onNext(this)
                    }
            }

            triggerSortedAppointmentIdEntities()
        }
    }
}
