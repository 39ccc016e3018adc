/*
 * Registers the shared view-model factory and adds DrugSearchViewModel to the ViewModel map
 * multibinding, so the search screen can obtain it through ViewModelProvider.
 */
package com.elravia.telemed.components.search.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.search.presentation.DrugSearchViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
abstract class SearchPresentationModule {

    @Binds
    @Singleton
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Adds a map entry keyed by DrugSearchViewModel's class, which is how a class-keyed factory
     * finds this view model.
     */
    @Binds
    @ViewModelKey(DrugSearchViewModel::class)
    @IntoMap
    internal abstract fun searchViewModel(viewModel: DrugSearchViewModel): ViewModel
}
