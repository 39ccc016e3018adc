/*
 * Builds a pending download record for a media file and saves it through the file manager
 * repository. The record is built inside Single.fromCallable, so the Uri work happens at
 * subscription time. Any exception it throws becomes an error of the returned Completable instead
 * of escaping buildUseCaseObservable.
 */
package com.elravia.telemed.components.chat.domain.interactor

import android.net.Uri

import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class SaveAndDownloadMediaUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val repository: IFileManagerRepository
) : CompletableUseCase<SaveAndDownloadMediaUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return Single.fromCallable {
            // path!! throws when the Uri has no path component, such as an opaque Uri, and that
            // error ends the Completable. File only splits the path string here and does not check
            // that a file exists.
            val file = File(params.localFileUri.path!!)
            // The record starts with id 0, progress 0f and state PENDING. localPath repeats the
            // same Uri path the name came from, so name is always the last segment of localPath.
            DownloadFile(
                id = 0,
                downloadRoute = params.downloadRoute,
                metadataId = params.fileMetaDataId,
                progress = 0f,
                name = file.name,
                localPath = params.localFileUri.path!!,
                fileLoadStateEnum = FileLoadStateEnum.PENDING
            )
        }.flatMapCompletable {
            repository.saveDownloadFile(it)
        }
    }

    /**
     * fileMetaDataId is stored as metadataId, and downloadRoute is copied into the record as
     * given.
     */
    class Params private constructor(
        val fileMetaDataId: Int,
        val localFileUri: Uri,
        val downloadRoute: String
    ) {
        companion object {
            fun saveAndDownload(fileMetaDataId: Int, localFileUri: Uri, downloadRoute: String) =
                Params(fileMetaDataId, localFileUri, downloadRoute)
        }
    }
}
