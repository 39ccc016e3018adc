/*
 * Dagger bindings for the logging feature's data layer and navigation, scoped @PerFeature so that
 * one LoggerComponent reuses one instance of each bound object. Interfaces are bound to concrete
 * classes under qualifiers: @Repository for ILoggerRepository, @Cache for ILoggerCache and
 * @LocalDataStore for ILoggerDataStore. Consumers must request the same qualifiers to receive
 * these bindings.
 */
package com.elravia.telemed.components.logging.presentation.di.module

import android.content.Context

import com.elravia.telemed.components.logging.data.LoggerRepository
import com.elravia.telemed.components.logging.data.cache.ILoggerCache
import com.elravia.telemed.components.logging.data.cache.LoggerCache
import com.elravia.telemed.components.logging.data.source.ILoggerDataStore
import com.elravia.telemed.components.logging.data.source.LoggerDataStoreFactory
import com.elravia.telemed.components.logging.data.source.LoggerLocalDataStore
import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository
import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class LoggerModule {
    @Module
    companion object {
        @PerFeature
        @JvmStatic
        @Provides
        fun providesLoggerNavigator(context: Context) = LoggerNavigator(context)
    }

    @Repository
    @PerFeature
    @Binds
    abstract fun provideLoggerRepository(repository: LoggerRepository): ILoggerRepository

    @Cache
    @PerFeature
    @Binds
    abstract fun provideLoggerCache(cache: LoggerCache): ILoggerCache

    @LocalDataStore
    @PerFeature
    @Binds
    abstract fun provideLoggerLocalDataStore(localDataStore: LoggerLocalDataStore): ILoggerDataStore

    @PerFeature
    abstract fun provideLoggerDataStoreFactory(factory: LoggerDataStoreFactory): LoggerDataStoreFactory
}
