/*
 * Data-store contract for service configuration: write one service's config, stream updates for
 * given ids, and stream appointment service ids. The local store serves the write and the id
 * stream, and the remote store serves the update stream.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel

import io.reactivex.Completable
import io.reactivex.Flowable

interface IServiceUpdateDataStore {
    fun updateServiceConfig(serviceId: Int, serviceConfig: ServiceConfigApiModel): Completable
    fun flowServiceConfigUpdate(serviceIds: List<Int>): Flowable<ServiceConfigUpdateApiModel>
    fun flowAppointmentsServiceIds(): Flowable<List<Int>>
}
