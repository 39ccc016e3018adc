/*
 * Retries a download by reading its stored record by id and saving that same record back through
 * the file manager repository. Nothing in the record changes here, so what the save does with an
 * existing record decides how the retry proceeds.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RetryDownloadMediaUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val repository: IFileManagerRepository
) : CompletableUseCase<RetryDownloadMediaUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return repository.getDownloadFileById(params.downloadFileId)
            .flatMapCompletable {
                repository.saveDownloadFile(it)
            }
    }

    class Params private constructor(val downloadFileId: Long) {
        companion object {
            fun retryDownload(downloadFileId: Long) =
                Params(downloadFileId)
        }
    }
}
