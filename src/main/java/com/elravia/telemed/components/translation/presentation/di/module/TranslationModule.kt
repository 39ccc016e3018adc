/*
 * The @Binds methods map the feature's API, remote data store and repository interfaces to
 * concrete classes under qualifiers. PerFeature scoping gives one instance of each per
 * TranslationComponent.
 */
package com.elravia.telemed.components.translation.presentation.di.module

import com.elravia.telemed.components.translation.data.TranslationRepository
import com.elravia.telemed.components.translation.data.network.ITranslationApi
import com.elravia.telemed.components.translation.data.network.TranslationApi
import com.elravia.telemed.components.translation.data.source.ITranslationDataStore
import com.elravia.telemed.components.translation.data.source.RemoteTranslationDataStore
import com.elravia.telemed.components.translation.data.source.TranslationDataStoreFactory
import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface TranslationModule {

    /**
     * Code that needs ITranslationApi must use the Api qualifier to get this binding.
     */
    @Binds
    @Api
    @PerFeature
    fun bindApi(api: TranslationApi): ITranslationApi

    @PerFeature
    fun bindDataStoreFactory(factory: TranslationDataStoreFactory): TranslationDataStoreFactory

    /**
     * The data store interface is bound only under RemoteDataStore, so this module offers nothing
     * for an unqualified ITranslationDataStore.
     */
    @Binds
    @RemoteDataStore
    @PerFeature
    fun bindRemoteDataStore(dataStore: RemoteTranslationDataStore): ITranslationDataStore

    /**
     * TranslationComponentApi exposes this binding. Both places use the Repository qualifier, and
     * if the qualifiers differed the exposed method would not resolve.
     */
    @Binds
    @Repository
    @PerFeature
    fun bindRepository(repository: TranslationRepository): ITranslationRepository
}
