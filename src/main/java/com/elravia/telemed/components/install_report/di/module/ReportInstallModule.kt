/*
 * Wires the install-report feature into Dagger. Each concrete remote data store, local data store,
 * repository and API class is bound to its interface under a qualifier in the per-feature scope,
 * and the companion object supplies the manager built from the use case. Because both data store
 * bindings share the IReportInstallDataStore type, injection sites choose between them only
 * through the qualifiers.
 */
package com.elravia.telemed.components.install_report.di.module

import com.elravia.telemed.components.install_report.data.ReportInstallRepository
import com.elravia.telemed.components.install_report.data.network.IReportInstallApi
import com.elravia.telemed.components.install_report.data.network.ReportInstallApi
import com.elravia.telemed.components.install_report.data.source.IReportInstallDataStore
import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory
import com.elravia.telemed.components.install_report.data.source.ReportInstallLocalDataStore
import com.elravia.telemed.components.install_report.data.source.ReportInstallRemoteDataStore
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase
import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository
import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class ReportInstallModule {

    /**
     * Without the RemoteDataStore and LocalDataStore qualifiers, this binding and the next would
     * both target IReportInstallDataStore, and Dagger would reject them as duplicates.
     */
    @RemoteDataStore
    @Binds
    @PerFeature
    abstract fun provideReportInstallRemoteDataStore(reportInstallDataStore: ReportInstallRemoteDataStore): IReportInstallDataStore

    @LocalDataStore
    @Binds
    @PerFeature
    abstract fun provideReportInstallLocalDataStore(reportInstallDataStore: ReportInstallLocalDataStore): IReportInstallDataStore

    @PerFeature
    abstract fun provideReportInstallDataStoreFactory(reportInstallDataStoreFactory: ReportInstallDataStoreFactory): ReportInstallDataStoreFactory

    /**
     * ReportInstallUseCase requests IReportInstallRepository with the Repository qualifier, so it
     * receives this binding.
     */
    @Repository
    @Binds
    @PerFeature
    abstract fun provideReportInstallRepository(reportInstallRepository: ReportInstallRepository): IReportInstallRepository

    @Api
    @Binds
    @PerFeature
    abstract fun provideReportInstallApi(reportInstallApi: ReportInstallApi): IReportInstallApi

    /**
     * Binds methods are abstract, so the concrete construction of ReportInstallManager lives in
     * this companion object, and JvmStatic lets Dagger call it without an instance.
     */
    @Module
    companion object {
        @JvmStatic
        @PerFeature
        @Provides
        fun provideReportInstallManager(reportInstallUseCase: ReportInstallUseCase): ReportInstallManager {
            return ReportInstallManager(reportInstallUseCase)
        }
    }
}
