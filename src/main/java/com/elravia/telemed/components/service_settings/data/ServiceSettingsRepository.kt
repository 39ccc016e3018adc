/*
 * Domain-level entry point for saving service availability. It maps domain ServiceFilter objects
 * to their API form and forwards them to the remote data store, which in turn calls the network
 * API.
 */
package com.elravia.telemed.components.service_settings.data

import com.elravia.telemed.components.filters.data.mapper.ServiceFilterApiModelMapper
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.service_settings.data.source.ServiceSettingsDataStoreFactory
import com.elravia.telemed.components.service_settings.domain.repository.IServiceSettingsRepository
import io.reactivex.Completable
import javax.inject.Inject

class ServiceSettingsRepository @Inject constructor(private val serviceSettingsDataStoreFactory: ServiceSettingsDataStoreFactory,
                                                    private val serviceFilterApiModelMapper: ServiceFilterApiModelMapper)
    : IServiceSettingsRepository
{
    // Uses reverse because the mapper is written in the API-to-domain direction, and only the
    // remote store is ever consulted.
    override fun setServicesAvailability(data: List<ServiceFilter>): Completable {
        return serviceSettingsDataStoreFactory.remoteDataStore()
                .setServicesAvailability(serviceFilterApiModelMapper.reverse(data))
    }

}
