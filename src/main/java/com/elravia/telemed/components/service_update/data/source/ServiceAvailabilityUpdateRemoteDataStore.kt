/*
 * Network-backed availability store that delegates both of its operations to the injected API.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.components.service_update.data.network.IServiceAvailabilityUpdateApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class ServiceAvailabilityUpdateRemoteDataStore @Inject constructor(@Api private val api: IServiceAvailabilityUpdateApi)
    : IServiceAvailabilityUpdateDataStore {

    /**
     * listType is ignored here: the whole list goes to the API as one mutation, and the Single
     * yields that same list on success.
     */
    override fun updateServiceAvailabilityByListType(data: List<ServiceAvailabilityUpdateApiModel>, listType: String): Single<List<ServiceAvailabilityUpdateApiModel>> =
            api.setServicesAvailability(data)

    /**
     * Returns the API's subscription unchanged, so each emission is one mapped list for that user.
     */
    override fun flowWebSocketServiceAvailabilityByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdateApiModel>> =
            api.flowServiceAvailabilityByUserId(userId)
}
