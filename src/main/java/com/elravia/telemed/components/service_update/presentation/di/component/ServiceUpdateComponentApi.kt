/*
 * Lists what the service update feature provides to other components. It offers the config update
 * manager and an IServiceUpdateRepository marked with @Repository.
 */
package com.elravia.telemed.components.service_update.presentation.di.component

import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository
import com.elravia.telemed.components.service_update.presentation.manager.ServiceConfigUpdateManager
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface ServiceUpdateComponentApi {

    fun serviceConfigUpdateManager(): ServiceConfigUpdateManager
    @Repository
    fun serviceUpdateRepository() : IServiceUpdateRepository
}
