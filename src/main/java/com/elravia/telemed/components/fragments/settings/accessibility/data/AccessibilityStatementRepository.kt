/*
 * Fetches accessibility statements from the data store's remote source and turns each API model
 * into a domain AccessibilityStatement, keeping locale and value. The list order is kept and no
 * entries are filtered out, so choosing a locale is left to the caller.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data

import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementDataStoreFactory
import com.elravia.telemed.components.fragments.settings.accessibility.domain.model.AccessibilityStatement
import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository

import io.reactivex.Single

import javax.inject.Inject

class AccessibilityStatementRepository @Inject constructor(
        private val factory: AccessibilityStatementDataStoreFactory
) : IAccessibilityStatementRepository {

    override fun getAccessibilityStatements(): Single<List<AccessibilityStatement>> =
            factory.remoteDataStore().getAccessibilityStatements()
                    .map {
                        // Each item maps one to one, so an empty list from the remote store stays
                        // an empty domain list.
                        it.map { AccessibilityStatement(it.locale, it.value) }
                    }

}
