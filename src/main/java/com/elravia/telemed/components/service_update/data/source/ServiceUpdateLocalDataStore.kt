/*
 * Cache-backed configuration store: writes a service's config into the injected cache and streams
 * appointment service ids from it.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.service_update.data.cache.IServiceUpdateCache
import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class ServiceUpdateLocalDataStore @Inject constructor(@Cache private val serviceUpdateCache: IServiceUpdateCache)
    : IServiceUpdateDataStore {

    /**
     * The arguments pass to the cache unchanged, and its Completable is returned as is.
     */
    override fun updateServiceConfig(serviceId: Int, serviceConfig: ServiceConfigApiModel): Completable =
            serviceUpdateCache.updateServiceConfig(serviceId, serviceConfig)

    override fun flowServiceConfigUpdate(serviceIds: List<Int>): Flowable<ServiceConfigUpdateApiModel> {
        // Throws when called rather than returning an erroring Flowable, so update streams must be
        // requested from the remote store.
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * The cache supplies the id lists, which can then be fed to the remote store's
     * flowServiceConfigUpdate.
     */
    override fun flowAppointmentsServiceIds(): Flowable<List<Int>> =
            serviceUpdateCache.flowAppointmentsServiceIds()
}
