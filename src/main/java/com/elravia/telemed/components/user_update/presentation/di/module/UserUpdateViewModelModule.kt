/*
 * Puts UserUpdateViewModel into the multibound map of ViewModel instances, keyed by its class,
 * alongside a declaration for the feature's view-model factory.
 */
package com.elravia.telemed.components.user_update.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface UserUpdateViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserUpdateViewModel::class)
    @PerFeature
    fun provideUserUpdateViewModel(userUpdateViewModel: UserUpdateViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(factory: UserUpdateViewModelFactory): UserUpdateViewModelFactory
}
