/*
 * Remote data store that hands statement requests straight to the injected API. It sits between
 * the repository's factory and the network layer. It adds no caching or mapping, so errors and
 * empty lists from the API pass through unchanged.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.source

import com.elravia.telemed.components.fragments.settings.accessibility.data.model.AccessibilityStatementApiModel
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.IAccessibilityStatementApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class AccessibilityStatementRemoteDataStore @Inject constructor(@Api private val api: IAccessibilityStatementApi) : IAccessibilityStatementDataStore {

    override fun getAccessibilityStatements(): Single<List<AccessibilityStatementApiModel>> =
            api.getAccessibilityStatements()

}
