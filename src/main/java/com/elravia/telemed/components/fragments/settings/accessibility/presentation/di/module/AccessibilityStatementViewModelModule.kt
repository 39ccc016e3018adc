/*
 * Adds AccessibilityStatementViewModel to Dagger's multibound map of ViewModel instances. The map
 * is keyed by the view model's class, so code that receives the map can find this view model by
 * its class.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModel
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AccessibilityStatementViewModelModule {

    /**
     * Provides an [AccessibilityStatementViewModelFactory] implementation for Dependency Injection.
     */
    @PerFeature
    fun bindViewModelFactory(factory: AppointmentFetchingViewModelFactory): AccessibilityStatementViewModelFactory

    /**
     * Binds a [AccessibilityStatementViewModel] implementation for Dependency Injection.
     */
    @PerFeature
    @Binds
    @ViewModelKey(AccessibilityStatementViewModel::class)
    @IntoMap
    fun provideAccessibilityStatementViewModel(accessibilityStatementViewModel: AccessibilityStatementViewModel): ViewModel
}
