/*
 * Carries service availability changes from a remote socket stream into local storage and out as
 * domain lists. It also sends local availability edits to the remote store before saving them
 * locally. Each call gets its remote or local store from the factory.
 */
package com.elravia.telemed.components.service_update.data

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.components.filters.data.mapper.ServiceAvailabilityUpdateApiModelMapper
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.components.service_settings.domain.model.ServiceAvailabilityUpdate
import com.elravia.telemed.components.service_settings.presentation.mapper.ServiceAvailabilityConverter
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateDataStoreFactory
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class ServiceAvailabilityUpdateRepository @Inject constructor(
        private val serviceAvailabilityUpdateDataStoreFactory: ServiceAvailabilityUpdateDataStoreFactory,
        private val serviceAvailabilityUpdateApiModelMapper: ServiceAvailabilityUpdateApiModelMapper,
        private val serviceAvailabilityConverter: ServiceAvailabilityConverter,
        @Repository private val filterListRepository: IFilterListRepository,
        @Repository private val appointmentQueueRepository: IAppointmentQueueRepository
) : IServiceAvailabilityUpdateRepository {

    /**
     * Each socket emission is written locally under "UNENFORCED", and the result of that write is
     * then written under "ENFORCED", so the two writes always run in that order. Each mapped list
     * is emitted only after the queue-size refresh completes. A failed write or a failed refresh
     * ends the stream with an error.
     */
    override fun flowServiceAvailabilityUpdatesByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdate>> {
        return serviceAvailabilityUpdateDataStoreFactory.remoteDataStore().flowWebSocketServiceAvailabilityByUserId(userId)
                .flatMapSingle { serviceAvailabilityUpdateDataStoreFactory.localDataStore().updateServiceAvailabilityByListType(it, "UNENFORCED") }
                .flatMapSingle { serviceAvailabilityUpdateDataStoreFactory.localDataStore().updateServiceAvailabilityByListType(it, "ENFORCED") }
                .map(serviceAvailabilityUpdateApiModelMapper::map)
                .flatMap { appointmentQueueRepository.getQueuesSizes().andThen(Flowable.just(it)) }
    }

    override fun setServicesAvailability(data: List<ServiceFilter>, listType: String): Completable {
        // Each filter becomes an API model holding its id and its isActive flag run back through
        // the converter. An empty list still produces a remote call with an empty payload.
        val list = data.map { ServiceAvailabilityUpdateApiModel(it.serviceId, serviceAvailabilityConverter.reverseConvert(it.isActive)) }

        // The filter list is saved only after the remote update succeeds. If the remote call
        // fails, nothing is saved and the error reaches the subscriber.
        return serviceAvailabilityUpdateDataStoreFactory.remoteDataStore().updateServiceAvailabilityByListType(list, listType)
                .flatMapCompletable { filterListRepository.saveServiceFilterList(data, listType) }
    }
}
