/*
 * Remote implementation of the data store. It passes the API models straight to the API qualified
 * with @Api, adding no caching or transformation of its own.
 */
package com.elravia.telemed.components.service_settings.data.source

import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.service_settings.data.network.IServiceSettingsApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Completable
import javax.inject.Inject

class ServiceSettingsRemoteDataStore @Inject constructor(@Api private val serviceSettingsApi: IServiceSettingsApi) : IServiceSettingsDataStore
{
    override fun setServicesAvailability(data: List<ServiceFilterApiModel>): Completable {
        return serviceSettingsApi.setServicesAvailability(data)
    }
}
