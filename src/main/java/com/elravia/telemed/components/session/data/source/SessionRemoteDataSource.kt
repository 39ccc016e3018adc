/*
 * Serves only the network side of the store contract by passing both fetch calls to the
 * Api-qualified ISessionApi.
 */
package com.elravia.telemed.components.session.data.source

import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.session.data.network.ISessionApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class SessionRemoteDataSource @Inject constructor(@Api private val sessionApi: ISessionApi) :
    ISessionDataStore {

    /**
     * Like getLocalPermissions below, this throws at call time, so the repository has to route
     * saves and local reads to the local store.
     */
    override fun savePermissions(permissions: List<PermissionApiModel>): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun fetchPermissions(): Single<List<PermissionApiModel>> =
        sessionApi.fetchPermissions()

    override fun fetchDynamicPermissions(): Single<PermissionApiModel> =
        sessionApi.fetchDynamicPermissions()

    override fun getLocalPermissions(): Nothing {
        throw IllegalStateException("Operation is not supported")
    }
}
