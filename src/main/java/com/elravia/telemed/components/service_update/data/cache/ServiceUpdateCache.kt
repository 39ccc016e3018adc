/*
 * Rewrites a cached service's configuration and exposes the stream of appointment service ids.
 * updateServiceConfig first reads the stored entity for the id. Then, inside a Completable from
 * RoomQueryFactory, it inserts a rebuilt ServiceEntity that copies every other field and swaps in
 * the mapped config. The id stream is passed through with consecutive duplicate lists suppressed.
 */
package com.elravia.telemed.components.service_update.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class ServiceUpdateCache
@Inject constructor(
    private val database: AppointmentDatabase,
    private val roomQueryFactory: RoomQueryFactory,
    private val serviceConfigEmbeddedMapper: ServiceConfigEmbeddedMapper
) : IServiceUpdateCache {

    override fun updateServiceConfig(
        serviceId: Int,
        serviceConfig: ServiceConfigApiModel
    ): Completable {
        // getServiceEntity emits a collection of entities, and flatMapCompletable turns that
        // result into the single write below.
        return database.serviceDao().getServiceEntity(serviceId)
            .flatMapCompletable {
                roomQueryFactory.createCompletable {
                    // If no entity matches serviceId, the collection is empty and the block makes
                    // no write; when several match, only the first is used.
                    it.firstOrNull()?.let { service ->
                        database.serviceDao().insert(
                            ServiceEntity(
                                id = service.id,
                                name = service.name,
                                description = service.description,
                                logo = service.logo,
                                conversationTypes = service.conversationTypes,
                                providingUnits = service.providingUnits,
                                serviceConfig = serviceConfigEmbeddedMapper.reverse(serviceConfig),
                                predictiveDialerConfig = service.predictiveDialerConfig,
                                filesPrerequisitesConfig = service.filesPrerequisitesConfig
                            )
                        )
                    }
                }
            }
    }


    override fun flowAppointmentsServiceIds(): Flowable<List<Int>> {
        // distinctUntilChanged drops an emission equal to the previous list, so [3, 7] followed by
        // [3, 7] emits once, while [7, 3] would emit again.
        return database.serviceDao().flowAppointmentsServiceIds().distinctUntilChanged()
    }
}
