/*
 * Declares the remote side of service availability: a per-user stream of availability lists, and a
 * batch write that answers with a list.
 */
package com.elravia.telemed.components.service_update.data.network

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel

import io.reactivex.Flowable
import io.reactivex.Single

interface IServiceAvailabilityUpdateApi {
    fun flowServiceAvailabilityByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdateApiModel>>
    fun setServicesAvailability(data: List<ServiceAvailabilityUpdateApiModel>): Single<List<ServiceAvailabilityUpdateApiModel>>
}
