/*
 * Binds the login feature's concrete view model factory, data store and repository to the
 * interfaces they are requested by. Each binding carries @PerFeature, so within one LoginComponent
 * every binding resolves to a single cached instance.
 */
package com.elravia.telemed.patient.presentation.di.module

import androidx.lifecycle.ViewModelProvider

import com.elravia.telemed.components.login.data.LoginRepository
import com.elravia.telemed.components.login.data.source.ILoginDataStore
import com.elravia.telemed.components.login.data.source.LoginRemoteDataStore
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface LoginModule {

    @Binds
    @PerFeature
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @RemoteDataStore
    @PerFeature
    fun provideLoginRemoteDataStore(dataStore: LoginRemoteDataStore): ILoginDataStore

    @Binds
    @Repository
    @PerFeature
    fun provideILoginRepository(loginRepository: LoginRepository): ILoginRepository
}
