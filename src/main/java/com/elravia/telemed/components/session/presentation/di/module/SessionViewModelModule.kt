/*
 * Registers the session view model factory and adds SessionViewModel to Dagger's map of ViewModel
 * providers, keyed by class.
 */
package com.elravia.telemed.components.session.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SessionViewModelModule {

  @PerFeature
  fun bindViewModelFactory(factory: SessionViewModelFactory): SessionViewModelFactory

  /**
   * IntoMap with ViewModelKey adds SessionViewModel to a map keyed by its class, so a lookup by
   * SessionViewModel::class returns this binding.
   */
  @Binds
  @IntoMap
  @ViewModelKey(SessionViewModel::class)
  fun provideSessionViewModel(sessionViewModel: SessionViewModel): ViewModel
}
