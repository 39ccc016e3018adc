/*
 * Data-store contract for availability: a live per-user feed of availability lists, and an update
 * that takes a list and a list type and answers with a list.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel

import io.reactivex.Flowable
import io.reactivex.Single

interface IServiceAvailabilityUpdateDataStore {
    fun flowWebSocketServiceAvailabilityByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdateApiModel>>
    fun updateServiceAvailabilityByListType(data: List<ServiceAvailabilityUpdateApiModel>, listType: String): Single<List<ServiceAvailabilityUpdateApiModel>>
}
