/*
 * Contract for reading service availability updates and writing them. Reads are a per-user
 * Flowable of lists, and writes are a Completable.
 */
package com.elravia.telemed.components.service_update.domain.repository

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.service_settings.domain.model.ServiceAvailabilityUpdate

import io.reactivex.Completable
import io.reactivex.Flowable

interface IServiceAvailabilityUpdateRepository {

    fun flowServiceAvailabilityUpdatesByUserId(
        userId: String
    ): Flowable<List<ServiceAvailabilityUpdate>>

    /**
     * Sends a list of ServiceFilter under a listType string, and completes or fails as a whole.
     */
    fun setServicesAvailability(
        data: List<ServiceFilter>,
        listType: String
    ): Completable

}
