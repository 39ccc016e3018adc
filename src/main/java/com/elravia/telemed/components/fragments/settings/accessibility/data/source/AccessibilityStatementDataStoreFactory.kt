/*
 * Feature-scoped holder that gives out the data store bound under @RemoteDataStore. No other
 * source is kept here, so every repository call goes to the remote store.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class AccessibilityStatementDataStoreFactory @Inject constructor(
        @RemoteDataStore private val remoteDataStore: IAccessibilityStatementDataStore
) {

    /**
     * Returns the same injected instance on every call.
     */
    fun remoteDataStore() = remoteDataStore

}
