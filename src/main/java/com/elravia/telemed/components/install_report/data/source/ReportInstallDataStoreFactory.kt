/*
 * Hands out the remote and local install-report stores, which Dagger tells apart by qualifier
 * since both share one interface type.
 */
package com.elravia.telemed.components.install_report.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import javax.inject.Inject

class ReportInstallDataStoreFactory @Inject constructor(@RemoteDataStore private val remoteDataStore: IReportInstallDataStore,
                                                        @LocalDataStore private val localDataStore: IReportInstallDataStore) {

    /**
     * Only reportAppInstallation works on this store; its other operations throw.
     */
    fun remoteDataStore() = remoteDataStore

    fun localDataStore() = localDataStore
}
