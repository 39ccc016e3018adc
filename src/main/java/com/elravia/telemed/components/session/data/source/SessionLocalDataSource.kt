/*
 * Serves only the cache side of the store contract by delegating saving and reading of permissions
 * to the Cache-qualified ISessionCache.
 */
package com.elravia.telemed.components.session.data.source

import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.session.data.cache.ISessionCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SessionLocalDataSource @Inject constructor(@Cache private val sessionCache: ISessionCache) :
    ISessionDataStore {

    override fun savePermissions(permissions: List<PermissionApiModel>): Completable =
        sessionCache.savePermissions(permissions)

    /**
     * The Nothing return type satisfies the Single signature but throws as soon as this is called,
     * before any Single exists, so no onError reaches a subscriber.
     */
    override fun fetchPermissions(): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun fetchDynamicPermissions(): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getLocalPermissions(): Single<List<PermissionApiModel>> =
        sessionCache.getPermissions()
}
