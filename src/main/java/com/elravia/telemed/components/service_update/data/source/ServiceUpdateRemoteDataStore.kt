/*
 * Network-backed configuration store that supports only streaming updates, which it delegates to
 * the injected API.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel
import com.elravia.telemed.components.service_update.data.network.IServiceUpdateApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Flowable

import javax.inject.Inject

class ServiceUpdateRemoteDataStore @Inject constructor(@Api private val api: IServiceUpdateApi)
    : IServiceUpdateDataStore {

    /**
     * Declared to return Nothing, which Kotlin accepts as an override of Completable. Every call
     * throws IllegalStateException before any stream exists.
     */
    override fun updateServiceConfig(serviceId: Int, serviceConfig: ServiceConfigApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * The API subscription is returned unchanged, with one model per subscription payload for the
     * given ids.
     */
    override fun flowServiceConfigUpdate(serviceIds: List<Int>): Flowable<ServiceConfigUpdateApiModel> =
            api.flowServiceConfigUpdate(serviceIds)

    /**
     * Also returns Nothing and always throws, because appointment service ids come from the local
     * store.
     */
    override fun flowAppointmentsServiceIds(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
