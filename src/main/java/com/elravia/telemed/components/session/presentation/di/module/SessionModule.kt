/*
 * Binds each session data-layer implementation to its interface, so callers ask for the interface
 * and Dagger supplies the concrete class. Every binding is PerFeature-scoped, so there is one
 * instance per SessionComponent. Each binding also carries a qualifier, which injection sites must
 * repeat.
 */
package com.elravia.telemed.components.session.presentation.di.module

import com.elravia.telemed.components.session.data.SessionRepository
import com.elravia.telemed.components.session.data.cache.ISessionCache
import com.elravia.telemed.components.session.data.cache.SessionCache
import com.elravia.telemed.components.session.data.network.ISessionApi
import com.elravia.telemed.components.session.data.network.SessionApi
import com.elravia.telemed.components.session.data.source.ISessionDataStore
import com.elravia.telemed.components.session.data.source.SessionLocalDataSource
import com.elravia.telemed.components.session.data.source.SessionRemoteDataSource
import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
interface SessionModule {

  @Binds
  @PerFeature
  @Cache
  fun provideSessionCache(cache: SessionCache): ISessionCache

  @Binds
  @PerFeature
  @Api
  fun provideSessionApi(api: SessionApi): ISessionApi

  /**
   * The local and remote data sources share the ISessionDataStore type. Only the LocalDataStore
   * and RemoteDataStore qualifiers tell them apart, so an unqualified ISessionDataStore request
   * matches neither binding.
   */
  @Binds
  @PerFeature
  @LocalDataStore
  fun provideSessionLocalDataSource(localDataStore: SessionLocalDataSource): ISessionDataStore

  @Binds
  @PerFeature
  @RemoteDataStore
  fun provideSessionRemoteDataSource(remoteDataStore: SessionRemoteDataSource): ISessionDataStore

  /**
   * This Repository qualifier matches the one on sessionRepository in SessionComponentApi, which
   * exposes this binding outside the component.
   */
  @Binds
  @PerFeature
  @Repository
  fun provideSessionRepository(repository: SessionRepository): ISessionRepository
}
