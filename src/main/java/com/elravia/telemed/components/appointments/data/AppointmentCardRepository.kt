/*
 * Implements the appointment card repository by sending each call to a data store taken from the
 * factory. Paging reads the stored full filter for the list type, converts it to the API model,
 * asks the remote store for the next page and saves the returned appointments in the local store.
 * Search paging takes the same path with the query added to the filter. The UI reads cards back
 * through flowAppointmentCardList, which maps local API models to AppointmentCard. Clearing goes
 * through the factory's non-retrieve store; permissions, counts, sorted id lists and refreshes go
 * only to the local store; network state comes straight from NetworkProvider.
 */
package com.elravia.telemed.components.appointments.data

import com.elravia.telemed.components.appointment_push.data.mapper.SortedAppointmentIdApiModelMapper
import com.elravia.telemed.components.appointment_push.domain.model.SortedAppointmentId
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.source.AppointmentCardDataStoreFactory
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentCardRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
    private val appointmentCardApiModelMapper: AppointmentCardApiModelMapper,
    private val fullAppointmentFilterApiModelMapper: FullAppointmentFilterApiModelMapper,
    private val sortedAppointmentIdApiModelMapper: SortedAppointmentIdApiModelMapper,
    private val dataStoreFactory: AppointmentCardDataStoreFactory,
    @Repository private val filterListRepository: IFilterListRepository)
    : IAppointmentCardRepository {

    /**
     * Nothing is emitted here: the Completable ends once the page is saved, so callers see new
     * cards through flowAppointmentCardList. An error from the filter lookup, the remote call or
     * the save ends it with that error.
     */
    override fun getNextAppointmentCardList(nextPageCount: Int, appointmentCount: Int, listType: String): Completable {
        return filterListRepository.getFullAppointmentFilterData(listType)
                .map(fullAppointmentFilterApiModelMapper::reverse)
                .flatMapCompletable {
                    loadNextAppointmentCardList(nextPageCount, appointmentCount, it, listType)
                }
    }

    /**
     * The query is not stored in the filter. It is merged into a new filter model downstream, so
     * the stored filter for listType stays unchanged.
     */
    override fun getNextSearchAppointmentCardList(nextPageCount: Int, appointmentCount: Int, query: String, listType: String): Completable {
        return filterListRepository.getFullAppointmentFilterData(listType)
                .map(fullAppointmentFilterApiModelMapper::reverse)
                .flatMapCompletable {
                    loadNextSearchAppointmentCardList(query, nextPageCount, appointmentCount, it, listType)
                }
    }

    /**
     * Reads only the local store, never the network. Each list the store emits is mapped to domain
     * cards, so saves from the paging methods reach observers here.
     */
    override fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCard>> {
        return dataStoreFactory.localDataStore()
                .flowAppointmentCardList(listType)
                .map(appointmentCardApiModelMapper::map)
    }

    /**
     * Uses the non-retrieve store rather than the local or remote store.
     */
    override fun clearDatabase(listType: String): Completable {
        return dataStoreFactory.nonRetrieveDataStore().clearDatabase(listType)
    }

    override fun flowNetworkState(): Flowable<Boolean> {
        return networkProvider.flowNetworkState()
    }

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return dataStoreFactory.localDataStore().getPermissions(appointmentId)
    }

    /**
     * The domain ids are converted back to API models with the mapper's reverse before the local
     * store overwrites the list for listType.
     */
    override fun overwriteSortedAppointmentIdList(listType: String, sortedAppointmentIdList: List<SortedAppointmentId>): Completable {
        return dataStoreFactory.localDataStore().overwriteSortedAppointmentIdList(listType, sortedAppointmentIdApiModelMapper.reverse(sortedAppointmentIdList))
    }

    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        return dataStoreFactory.localDataStore().getAppointmentCardListCount(listType)
    }

    /**
     * Both refreshes act only on the local store; no remote request is made from here.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Completable {
        return dataStoreFactory.localDataStore().refreshAppointmentsBelongToService(serviceId)
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Completable {
        return dataStoreFactory.localDataStore().refreshAppointmentsBelongToUser(userId)
    }

    /**
     * nextPageCount and appointmentCount pass to the remote store unchanged. The page it returns
     * is saved under the same listType it was requested for.
     */
    private fun loadNextAppointmentCardList(nextPageCount: Int,
                                            appointmentCount: Int,
                                            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
                                            listType: String): Completable {
        return dataStoreFactory.remoteDataStore()
                .getNextAppointmentCardList(nextPageCount, appointmentCount, fullAppointmentFilterApiModel, listType)
                .flatMapCompletable { saveNewPackAppointmentList(listType, it) }
    }

    private fun loadNextSearchAppointmentCardList(query: String,
                                                  nextPageCount: Int,
                                                  appointmentCount: Int,
                                                  fullAppointmentFilterApiModel: FullAppointmentFilterApiModel, listType: String): Completable {
        // Same filters and sorting as the stored filter, with the search query added
        val fullAppointmentFilterQueryApiModel = FullAppointmentFilterApiModel(fullAppointmentFilterApiModel.filterDataApiModel,
                fullAppointmentFilterApiModel.sortingFilterApiModels,
                query)
        // Search results go through the same save as plain paging, so they land in the local list
        // for this listType.
        return dataStoreFactory.remoteDataStore()
                .getNextSearchAppointmentCardList(nextPageCount, appointmentCount, fullAppointmentFilterQueryApiModel, listType)
                .flatMapCompletable { saveNewPackAppointmentList(listType, it) }
    }

    /**
     * This is the one save point for both paging paths, so a change to how pages are stored
     * affects search and plain paging alike.
     */
    private fun saveNewPackAppointmentList(listType: String, list: List<AppointmentApiModel>): Completable {
        return dataStoreFactory.localDataStore().saveAppointmentList(listType, list)
    }

}
