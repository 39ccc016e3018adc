/*
 * Runs the same session permissions query for both reads and maps the returned permission
 * fragments to PermissionApiModel through getPermission. The list read tolerates a missing
 * session, but the dynamic read requires every link in its path to be present.
 */
package com.elravia.telemed.components.session.data.network

import com.elravia.telemed.apollo.GetSessionPermissionsQuery
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getPermission
import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class SessionApi @Inject constructor(private val apolloOperationFactory: ApolloOperationFactory) :
    ISessionApi {

    override fun fetchPermissions(): Single<List<PermissionApiModel>> =
            apolloOperationFactory.createQuery(GetSessionPermissionsQuery())
                .map {
                    // If the session or its permissions are null, this yields an empty list
                    // instead of an error, so callers cannot tell an empty result from an absent
                    // session.
                    it.session()?.permissions()?.map { permissionGraphQlModel ->
                        getPermission(permissionGraphQlModel.fragments().permissionFragment())
                    } ?: emptyList()
                }

    override fun fetchDynamicPermissions(): Single<PermissionApiModel> =
        apolloOperationFactory.createQuery(GetSessionPermissionsQuery())
            .map {
                // The !! throws NullPointerException if session, user, dynamicPermissions or its
                // fragment is null, and RxJava's map turns that throw into an onError on the
                // returned Single.
                getPermission(it.session()?.user()?.dynamicPermissions()?.fragments()?.permissionFragment()!!)
            }
}
