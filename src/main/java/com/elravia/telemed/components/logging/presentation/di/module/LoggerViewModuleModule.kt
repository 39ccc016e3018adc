/*
 * Puts LoggerViewModel into Dagger's multibound ViewModel map, keyed by its class through
 * ViewModelKey. The @PerFeature scope means the same instance is reused within one
 * LoggerComponent.
 */
package com.elravia.telemed.components.logging.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModel
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface LoggerViewModuleModule {

    @ViewModelKey(LoggerViewModel::class)
    @PerFeature
    @Binds
    @IntoMap
    fun provideLoggerViewModel(loggerViewModel: LoggerViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(factory: LoggerViewModelFactory): LoggerViewModelFactory

}
