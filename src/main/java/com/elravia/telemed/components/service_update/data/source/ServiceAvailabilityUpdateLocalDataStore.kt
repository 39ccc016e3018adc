/*
 * Cache-backed availability store that only forwards updates to the injected cache, passing the
 * list and its list type unchanged.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.components.service_update.data.cache.IServiceAvailabilityUpdateCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class ServiceAvailabilityUpdateLocalDataStore @Inject constructor(@Cache private val serviceAvailabilityUpdateCache: IServiceAvailabilityUpdateCache)
    : IServiceAvailabilityUpdateDataStore {

    override fun flowWebSocketServiceAvailabilityByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdateApiModel>> {
        // Throws at call time rather than inside a returned Flowable, so callers must route the
        // live feed to the remote store instead.
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * Unlike the remote store, this one passes listType on, and it returns the cache's Single as
     * is.
     */
    override fun updateServiceAvailabilityByListType(data: List<ServiceAvailabilityUpdateApiModel>, listType: String): Single<List<ServiceAvailabilityUpdateApiModel>> =
            serviceAvailabilityUpdateCache.updateServiceAvailabilityByListType(data, listType)
}
