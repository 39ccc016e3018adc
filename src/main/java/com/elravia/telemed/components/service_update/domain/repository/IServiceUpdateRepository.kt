/*
 * Contract for a single continuous stream of service configuration updates.
 */
package com.elravia.telemed.components.service_update.domain.repository

import com.elravia.telemed.components.service_update.domain.model.ServiceConfigUpdate

import io.reactivex.Flowable

interface IServiceUpdateRepository {

    fun flowServiceConfigUpdate() : Flowable<ServiceConfigUpdate>

}
