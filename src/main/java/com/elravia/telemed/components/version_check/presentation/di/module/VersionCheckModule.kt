/*
 * Dagger bindings that map each version-check interface to its concrete class so the component can
 * build the repository. Each binding carries a qualifier and the PerFeature scope, so one
 * component shares a single instance of each, and injection points must ask for the matching
 * qualifier.
 */
package com.elravia.telemed.components.version_check.presentation.di.module

import com.elravia.telemed.components.version_check.data.VersionCheckRepository
import com.elravia.telemed.components.version_check.data.network.IVersionCheckApi
import com.elravia.telemed.components.version_check.data.network.VersionCheckApi
import com.elravia.telemed.components.version_check.data.source.IVersionCheckDataStore
import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore
import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface VersionCheckModule {

    /**
     * The concrete data store must itself be obtainable from the graph. Dagger then supplies it
     * wherever an IVersionCheckDataStore qualified with RemoteDataStore is requested.
     */
    @PerFeature
    @Binds
    @RemoteDataStore
    fun bindRemoteVersionCheckDataStore(dataStore: RemoteVersionCheckDataStore): IVersionCheckDataStore

    @PerFeature
    @Binds
    @Api
    fun bindVersionCheckApi(versionCheckApi: VersionCheckApi): IVersionCheckApi

    /**
     * VersionCheckComponentApi looks the repository up with this same Repository qualifier, so
     * removing or changing the qualifier here breaks that provision method.
     */
    @PerFeature
    @Binds
    @Repository
    fun bindVersionCheckRepository(versionCheckRepository: VersionCheckRepository): IVersionCheckRepository
}
