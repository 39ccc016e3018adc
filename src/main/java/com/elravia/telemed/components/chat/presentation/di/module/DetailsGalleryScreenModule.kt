/*
 * Binds DetailsGalleryScreenVMFactory as the screen-scoped ViewModelProvider.Factory and adds
 * DetailsGalleryViewModel to Dagger's view model map.
 */
package com.elravia.telemed.components.chat.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface DetailsGalleryScreenModule {

    @PerScreen
    @Binds
    fun bindViewModelFactory(factory: DetailsGalleryScreenVMFactory): ViewModelProvider.Factory

    /**
     * The map entry is keyed by DetailsGalleryViewModel's class, so the view model can be looked
     * up by its type.
     */
    @ViewModelKey(DetailsGalleryViewModel::class)
    @Binds
    @IntoMap
    fun provideDetailsGalleryViewModel(viewmodel: DetailsGalleryViewModel): ViewModel
}
