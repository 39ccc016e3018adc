/*
 * Binds each data-layer interface of the user-update feature to its concrete class. Every binding
 * is scoped PerFeature, so one instance lives as long as the component. Qualifiers tell apart the
 * three IUserUpdateDataStore bindings (local, mock and remote), which share one interface type.
 * The repository is bound under the Repository qualifier, which UserUpdateComponentApi uses to
 * expose it.
 */
package com.elravia.telemed.components.user_update.presentation.di.module

import com.elravia.telemed.components.user_update.data.UserUpdateRepository
import com.elravia.telemed.components.user_update.data.cache.IUserUpdateCache
import com.elravia.telemed.components.user_update.data.cache.UserUpdateCache
import com.elravia.telemed.components.user_update.data.network.IUserUpdateApi
import com.elravia.telemed.components.user_update.data.network.UserUpdateApi
import com.elravia.telemed.components.user_update.data.source.IUserUpdateDataStore
import com.elravia.telemed.components.user_update.data.source.UserUpdateLocalDataStore
import com.elravia.telemed.components.user_update.data.source.UserUpdateMockDataStore
import com.elravia.telemed.components.user_update.data.source.UserUpdateRemoteDataStore
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface UserUpdateModule {

    @Binds
    @PerFeature
    @Api
    fun provideUserUpdateApi(userUpdateApi: UserUpdateApi): IUserUpdateApi

    @Binds
    @PerFeature
    @Cache
    fun provideUserUpdateCache(userUpdateCache: UserUpdateCache): IUserUpdateCache

    /**
     * The local, mock and remote stores all bind IUserUpdateDataStore. Without a distinct
     * qualifier on each, Dagger would report duplicate bindings for that type.
     */
    @Binds
    @PerFeature
    @LocalDataStore
    fun provideUserUpdateLocalDataStore(userUpdateDataStore: UserUpdateLocalDataStore): IUserUpdateDataStore

    @Binds
    @PerFeature
    @MockDataStore
    fun provideUserUpdateMockDataStore(userUpdateDataStore: UserUpdateMockDataStore): IUserUpdateDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    fun provideUserUpdateRemoteDataStore(userUpdateDataStore: UserUpdateRemoteDataStore): IUserUpdateDataStore

    /**
     * Annotation order does not matter to Dagger. This binding is scoped and qualified in the same
     * way as the ones above.
     */
    @PerFeature
    @Binds
    @Repository
    fun provideUserUpdateRepository(userUpdateRepository: UserUpdateRepository): IUserUpdateRepository
}
