/*
 * Network contract for fetching locale and value statement pairs. The remote data store depends on
 * it through the @Api qualifier.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.network

import com.elravia.telemed.components.fragments.settings.accessibility.data.model.AccessibilityStatementApiModel

import io.reactivex.Single

interface IAccessibilityStatementApi {
    fun getAccessibilityStatements(): Single<List<AccessibilityStatementApiModel>>
}
