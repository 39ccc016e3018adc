/*
 * Lists what the file feature's component exposes to other components: the repository under the
 * Repository qualifier, the metadata view model factory, the upload limits use case and the file
 * manager.
 */
package com.elravia.telemed.components.file_manager.presentation.di.component

import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.interactor.GetUploadLimitsUseCase
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface FileManagerComponentApi {

    @Repository
    fun fileManagerRepository(): IFileManagerRepository

    fun fileMetaDataViewModelFactory(): FileMetaDataViewModelFactory

    fun getUploadLimitsUseCase(): GetUploadLimitsUseCase

    fun fileManager(): IFileManager
}
