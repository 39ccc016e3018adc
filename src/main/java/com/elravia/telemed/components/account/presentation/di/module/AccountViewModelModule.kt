/*
 * Registers AccountViewModel in Dagger's multibound map of ViewModel classes, keyed by its class
 * through ViewModelKey, so a factory reading that map can create it.
 */
package com.elravia.telemed.components.account.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AccountViewModelModule {
    /**
     * No body is needed: Dagger reuses whatever binding provides AccountViewModel and exposes it
     * as a ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    fun bindAccountViewModel(accountViewModel: AccountViewModel): ViewModel

    @PerScreen
    fun bindViewModelFactory(factory: AccountViewModelFactory): AccountViewModelFactory
}
