/*
 * Data-source contract for getting statement pairs. The remote store implements it and the factory
 * exposes it.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.source

import com.elravia.telemed.components.fragments.settings.accessibility.data.model.AccessibilityStatementApiModel

import io.reactivex.Single

interface IAccessibilityStatementDataStore {
    fun getAccessibilityStatements(): Single<List<AccessibilityStatementApiModel>>
}
