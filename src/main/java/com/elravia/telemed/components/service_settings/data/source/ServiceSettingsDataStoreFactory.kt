/*
 * Hands callers the remote data store. It holds only that store and returns the same injected
 * instance on each call.
 */
package com.elravia.telemed.components.service_settings.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import javax.inject.Inject

class ServiceSettingsDataStoreFactory @Inject constructor(@RemoteDataStore private val remoteDataStore: IServiceSettingsDataStore)
{
    fun remoteDataStore(): IServiceSettingsDataStore {
        return remoteDataStore
    }
}
