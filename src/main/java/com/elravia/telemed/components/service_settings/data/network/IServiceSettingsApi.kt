/*
 * Network contract for sending availability for a list of services, reporting only completion or
 * error.
 */
package com.elravia.telemed.components.service_settings.data.network

import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import io.reactivex.Completable

interface IServiceSettingsApi
{
    fun setServicesAvailability(data: List<ServiceFilterApiModel>): Completable
}
