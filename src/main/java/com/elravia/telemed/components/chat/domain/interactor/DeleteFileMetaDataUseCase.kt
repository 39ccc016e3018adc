/*
 * Looks up file metadata by id, sends a Media Delete analytics event, then removes the metadata,
 * its load file records and the local file before emitting the metadata's comment. The steps are
 * chained on the repository's streams, so a failed lookup or removal ends the Single with that
 * error and skips the later steps.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

/**
 * Use case to delete file metadata, its load files and the local file, emitting the file's comment
 */
class DeleteFileMetaDataUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    private val fileManager: IFileManager,
    @Repository private val repository: IFileManagerRepository,
    private val analytics: Analytics
) : SingleUseCase<String, DeleteFileMetaDataUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {
    override fun buildUseCaseObservable(params: Params): Single<String> {
        return repository.getFileMetaDataById(params.fileMetaDataId).flatMap { fileMetaData ->
            val type = if (fileMetaData.id != 0) {
                if (fileMetaData.mimeType == "application/pdf") "pdf" else "image"
            } else "image"

            // The event is sent before any removal, so it is recorded even if a later step fails.
            analytics.track("Media Delete", Properties().putValue("type", type))

            // Order: the metadata row, then the load files for that id, then the local file, whose
            // path the file manager builds from the name and id read earlier. The result of
            // File.delete is ignored, so a missing local file does not fail the chain.
            repository.removeFileMetaData(params.fileMetaDataId)
                .andThen(repository.removeLoadFilesByMetaDataId(params.fileMetaDataId))
                .andThen(Completable.fromCallable {
                    fileManager.getLocalUri(fileMetaData.name, fileMetaData.id).path.let {
                        File(it).delete()
                    }
                }).andThen(Single.just(fileMetaData.comment))
        }
    }

    class Params private constructor(val fileMetaDataId: Int) {
        companion object {
            fun delete(fileMetaDataId: Int) = Params(fileMetaDataId)
        }
    }
}
