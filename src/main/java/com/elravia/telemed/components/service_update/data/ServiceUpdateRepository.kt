/*
 * Keeps locally stored service configs in step with remote config updates for the service ids
 * currently held locally, and emits each applied update as a domain object.
 */
package com.elravia.telemed.components.service_update.data

import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper
import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateDataStoreFactory
import com.elravia.telemed.components.service_update.domain.model.ServiceConfigUpdate
import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository
import io.reactivex.Flowable
import javax.inject.Inject

class ServiceUpdateRepository @Inject constructor(
        private val factory: ServiceUpdateDataStoreFactory,
        private val serviceConfigApiModelMapper: ServiceConfigApiModelMapper
) : IServiceUpdateRepository {

    override fun flowServiceConfigUpdate(): Flowable<ServiceConfigUpdate> {

        return factory.localDataStore().flowAppointmentsServiceIds()
                .switchMap {
                    // switchMap drops the previous remote subscription whenever the id list
                    // changes. An empty list maps to a stream that never emits, so nothing is
                    // fetched until ids appear.
                    if (it.isEmpty()) {
                        return@switchMap Flowable.never<ServiceConfigUpdateApiModel>()

                    } else {
                        return@switchMap factory.remoteDataStore().flowServiceConfigUpdate(it)
                    }
                }
                .concatMap {
                    // concatMap handles updates one at a time, in arrival order. Each update is
                    // passed on only after its local write completes.
                    factory.localDataStore().updateServiceConfig(it.serviceId, it.serviceConfigApiModel)
                            .andThen(Flowable.fromCallable { it })
                }
                .map { ServiceConfigUpdate(it.serviceId, serviceConfigApiModelMapper.map(it.serviceConfigApiModel)) }
    }
}
