/*
 * Registers the guest name view model in the ViewModel map under its class, alongside a
 * screen-scoped factory declaration.
 */
package com.elravia.telemed.components.conversations.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.presentation.view_model.EnterGuestNameScreenViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.EnterGuestNameViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface EnterGuestNameScreenViewModelModule {

    /**
     * Unscoped, so every lookup of this key builds a new EnterGuestNameViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnterGuestNameViewModel::class)
    fun bindEnterGuestNameViewModel(enterGuestNameViewModel: EnterGuestNameViewModel): ViewModel

    @PerScreen
    fun bindViewModelFactory(factory: EnterGuestNameScreenViewModelFactory): EnterGuestNameScreenViewModelFactory
}
