/*
 * Cache contract for applying a batch of service availability updates within one list type and
 * returning update models in a Single.
 */
package com.elravia.telemed.components.service_update.data.cache

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import io.reactivex.Single

interface IServiceAvailabilityUpdateCache {
    fun updateServiceAvailabilityByListType(
        data: List<ServiceAvailabilityUpdateApiModel>,
        listType: String
    ): Single<List<ServiceAvailabilityUpdateApiModel>>
}
