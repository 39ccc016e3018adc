/*
 * Room DAO that sets the is_active flag of filter_service_type rows inside one transaction, doing
 * one id lookup and one update for each incoming availability entry.
 */
package com.elravia.telemed.components.service_update.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.filters.data.model.ServiceAvailability
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel

@Dao
interface ServiceAvailabilityUpdateDao {

    /**
     * Returns null when no row matches both the service and the list type, and the batch update
     * uses that null to skip the entry.
     */
    @Query(
        "SELECT id FROM filter_service_type WHERE service_id LIKE :serviceId AND list_type LIKE :lisType"
    )
    fun getServiceFilterId(serviceId: Int, lisType: String): Int?

    @Query(
        "UPDATE filter_service_type SET is_active = :isActive WHERE id = :id"
    )
    fun update(id: Int, isActive: Boolean): Int


    @Transaction
    fun update(
        serviceFilterEntities: List<ServiceAvailabilityUpdateApiModel>,
        listType: String
    ): List<ServiceAvailabilityUpdateApiModel> {
        // Entries without a matching row are dropped, so the result holds only applied entries;
        // for example, three inputs with one unknown service return two.
        return serviceFilterEntities.mapNotNull {
            val serviceFilterId = getServiceFilterId(it.serviceId, listType)
            serviceFilterId?.let { id ->
                // availability 0 stands for an available service
                update(id, it.availability == ServiceAvailability.AVAILABLE)
                it
            }
        }
    }
}
