/*
 * Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory, one per feature
 * scope, so anything in that scope asking for a factory receives ViewModelFactory.
 */
package com.elravia.telemed.components.di.module

import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
internal interface ViewModelFactoryModule {

    @Binds
    @PerFeature
    fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
