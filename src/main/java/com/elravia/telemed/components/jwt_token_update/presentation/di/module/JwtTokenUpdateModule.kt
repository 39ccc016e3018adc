/*
 * Wires the token-update feature: the API implementation is bound to its interface under the Api
 * qualifier, the remote data store under RemoteDataStore and the repository under Repository, each
 * scoped to the feature, while the companion builds the manager from the use case, the session
 * manager and the update handler. These qualifiers must match the ones on the constructor
 * parameters of the remote data store, the factory and the use case, or Dagger cannot resolve
 * those dependencies.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.module

import com.elravia.telemed.components.jwt_token_update.data.JwtTokenUpdateRepository
import com.elravia.telemed.components.jwt_token_update.data.network.IJwtTokenUpdateApi
import com.elravia.telemed.components.jwt_token_update.data.network.JwtTokenUpdateApi
import com.elravia.telemed.components.jwt_token_update.data.source.IJwtTokenUpdateDataStore
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateFactory
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateRemoteDataStore
import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase
import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository
import com.elravia.telemed.components.jwt_token_update.presentation.manager.JwtTokenUpdateManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.core.network.JwtUpdateHandler

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class JwtTokenUpdateModule {

    /**
     * The companion is itself a module so its provider can be static through JvmStatic, letting
     * this abstract module hold both Binds and Provides methods.
     */
    @Module
    companion object {

        /**
         * PerFeature gives one manager per component instance, so every caller sharing the
         * component gets the same manager.
         */
        @Provides
        @JvmStatic
        @PerFeature
        fun provideJwtTokenUpdateManager(
                flowJwtTokenUpdateUseCase: FlowJwtTokenUpdateUseCase,
                sessionManager: IJwtSessionManager,
                handler: JwtUpdateHandler
        ):
                JwtTokenUpdateManager {
            return JwtTokenUpdateManager(flowJwtTokenUpdateUseCase, sessionManager, handler)
        }
    }

    @PerFeature
    @Api
    @Binds
    abstract fun bindJwtTokenUpdateApi
                (api: JwtTokenUpdateApi)
            : IJwtTokenUpdateApi

    @PerFeature
    @RemoteDataStore
    @Binds
    abstract fun bindJwtTokenUpdateRemoteDataStore
                (remoteDataStore: JwtTokenUpdateRemoteDataStore)
            : IJwtTokenUpdateDataStore

    @PerFeature
    abstract fun bindJwtTokenUpdateFactory
                (factory: JwtTokenUpdateFactory)
            : JwtTokenUpdateFactory

    @PerFeature
    @Repository
    @Binds
    abstract fun bindJwtTokenUpdateRepository
                (repository: JwtTokenUpdateRepository)
            : IJwtTokenUpdateRepository
}
