package com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.module

import com.elravia.telemed.components.fragments.settings.accessibility.data.AccessibilityStatementRepository
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.AccessibilityStatementApi
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.IAccessibilityStatementApi
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementDataStoreFactory
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementRemoteDataStore
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.IAccessibilityStatementDataStore
import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface AccessibilityStatementModule {

    /**
     * Binds qualifier [Api] a [IAccessibilityStatementApi] implementation to fetch the accessibility
     * statements from remote server.
     */
    @PerFeature
    @Api
    @Binds
    fun provideAccessibilityStatementApi(accessibilityStatementApi: AccessibilityStatementApi): IAccessibilityStatementApi

    /**
     * Binds qualifier [RemoteDataStore] a [IAccessibilityStatementDataStore] implementation
     * to be used to fetch the Accessibility Statements fetch from remote data store.
     */
    @PerFeature
    @RemoteDataStore
    @Binds
    fun provideAccessibilityStatementDataStore(accessibilityStatementDataStore: AccessibilityStatementRemoteDataStore): IAccessibilityStatementDataStore

    /**
     * Provides an AccessibilityStatementDataStoreFactory.
     */
    @PerFeature
    fun provideAccessibilityStatementDataStoreFactory(factory: AccessibilityStatementDataStoreFactory): AccessibilityStatementDataStoreFactory

    /**
     * Binds qualifier [Repository] a [IAccessibilityStatementRepository] implementation
     * to manage accessibility statements through the data layer.
     */
    @PerFeature
    @Repository
    @Binds
    fun provideAccessibilityStatementRepository(accessibilityStatementRepository: AccessibilityStatementRepository): IAccessibilityStatementRepository
}
