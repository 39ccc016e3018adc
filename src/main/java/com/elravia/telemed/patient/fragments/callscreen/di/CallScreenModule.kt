/*
 * Maps the call screen's abstract types to concrete classes: CallScreenModel is supplied wherever
 * CallScreenContract.Model is asked for, and ViewModelFactory wherever ViewModelProvider.Factory
 * is.
 */
package com.elravia.telemed.patient.fragments.callscreen.di

import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import com.elravia.telemed.patient.fragments.callscreen.CallScreenContract
import com.elravia.telemed.patient.fragments.callscreen.CallScreenModel
import dagger.Binds
import dagger.Module

@Module
interface CallScreenModule {
    /**
     * PerScreen makes every injection in one component share a single model instance.
     */
    @Binds
    @PerScreen
    fun bindCallScreenModel(model: CallScreenModel): CallScreenContract.Model

    @Binds
    @PerScreen
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
