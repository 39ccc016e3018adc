/*
 * Registers FileMetaDataViewModel in Dagger's ViewModel map, keyed by its class through
 * ViewModelKey, so a factory given that map can create it on request.
 */
package com.elravia.telemed.components.file_manager.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModel
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface FileMetaDataViewModelModule {
    /**
     * IntoMap adds this entry to the shared map rather than binding ViewModel itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FileMetaDataViewModel::class)
    @PerFeature
    fun provideAttachmentsViewModel(fileMetaDataViewModel: FileMetaDataViewModel?): ViewModel?

    @PerFeature
    fun bindViewModelFactory(factory: FileMetaDataViewModelFactory): FileMetaDataViewModelFactory
}
