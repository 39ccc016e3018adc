/*
 * Storage contract for service availability updates, mirroring the API signature on
 * ServiceSettingsApi's model type.
 */
package com.elravia.telemed.components.service_settings.data.source

import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import io.reactivex.Completable

interface IServiceSettingsDataStore
{
    fun setServicesAvailability(data: List<ServiceFilterApiModel>): Completable
}
