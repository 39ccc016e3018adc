/*
 * Fetches one file metadata record by id from the file manager repository as a Single, run through
 * the base use case's work executor and IO scheduler.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetFileMetaDataUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler,
        @Repository private val repository: IFileManagerRepository
) : SingleUseCase<FileMetaData, GetFileMetaDataUseCase.Params>(workThreadExecutor,
        ioJobSchedulerIO) {

    /**
     * Passes the repository's Single through unchanged, so its value and any error reach the
     * caller as they are.
     */
    override fun buildUseCaseObservable(params: Params): Single<FileMetaData> = repository.getFileMetaDataById(params.fileMetaDataId)

    /**
     * Params can only be created through get, which wraps the metadata id.
     */
    class Params private constructor(val fileMetaDataId: Int) {
        companion object {
            fun get(fileMetaDataId: Int): Params =
                    Params(fileMetaDataId = fileMetaDataId)
        }
    }

}
