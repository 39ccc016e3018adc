/*
 * Defines the data contract for loading accessibility statements: one RxJava Single that emits the
 * whole list or fails.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.domain.repository

import com.elravia.telemed.components.fragments.settings.accessibility.domain.model.AccessibilityStatement

import io.reactivex.Single

interface IAccessibilityStatementRepository {
    fun getAccessibilityStatements(): Single<List<AccessibilityStatement>>
}
