/*
 * Declares the two network reads of session permissions, the full per-node list and the user's
 * single dynamic permission.
 */
package com.elravia.telemed.components.session.data.network

import com.elravia.telemed.components.appointments.data.model.PermissionApiModel

import io.reactivex.Single

interface ISessionApi {

    fun fetchPermissions(): Single<List<PermissionApiModel>>

    fun fetchDynamicPermissions(): Single<PermissionApiModel>
}
