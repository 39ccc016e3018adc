/*
 * Cache contract for replacing one stored service's configuration and for observing a stream of
 * appointment service id lists.
 */
package com.elravia.telemed.components.service_update.data.cache

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import io.reactivex.Completable
import io.reactivex.Flowable

interface IServiceUpdateCache {
    fun updateServiceConfig(serviceId: Int, serviceConfig: ServiceConfigApiModel): Completable
    fun flowAppointmentsServiceIds(): Flowable<List<Int>>
}
