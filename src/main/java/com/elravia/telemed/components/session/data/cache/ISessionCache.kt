/*
 * Contract for storing and reading the cached list of per-org-node permission records as Rx
 * results.
 */
package com.elravia.telemed.components.session.data.cache

import com.elravia.telemed.components.appointments.data.model.PermissionApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISessionCache {
    fun savePermissions(permissions: List<PermissionApiModel>): Completable

    fun getPermissions(): Single<List<PermissionApiModel>>
}
