/*
 * Hands out the single local log data store injected under the LocalDataStore qualifier;
 * PerFeature scoping gives one factory per feature scope.
 */
package com.elravia.telemed.components.logging.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class LoggerDataStoreFactory @Inject
constructor(@LocalDataStore private val localDataStore: ILoggerDataStore) {

    fun localDataStore(): ILoggerDataStore {
        return localDataStore
    }
}
