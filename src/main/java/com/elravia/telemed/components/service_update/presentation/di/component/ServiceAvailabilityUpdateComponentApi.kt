/*
 * Lists what the service availability update feature provides to other components. It offers a
 * manager and an IServiceAvailabilityUpdateRepository marked with @Repository.
 */
package com.elravia.telemed.components.service_update.presentation.di.component

import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository
import com.elravia.telemed.components.service_update.presentation.manager.ServiceAvailabilityUpdateManager
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface ServiceAvailabilityUpdateComponentApi {

    fun serviceAvailabilityUpdateManager(): ServiceAvailabilityUpdateManager
    @Repository
    fun serviceAvailabilityUpdateRepository() : IServiceAvailabilityUpdateRepository
}
