/*
 * States the permission operations shared by the local and remote sources, though each
 * implementation supports only part of them and throws on the rest.
 */
package com.elravia.telemed.components.session.data.source

import com.elravia.telemed.components.appointments.data.model.PermissionApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISessionDataStore {

    fun savePermissions(permissions: List<PermissionApiModel>): Completable

    fun getLocalPermissions(): Single<List<PermissionApiModel>>

    fun fetchPermissions(): Single<List<PermissionApiModel>>

    fun fetchDynamicPermissions(): Single<PermissionApiModel>
}
