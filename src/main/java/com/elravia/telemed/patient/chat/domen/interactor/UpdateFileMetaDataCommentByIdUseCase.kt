/*
 * Changes the comment on a stored file's metadata when the new text differs, and reports the
 * change to Segment analytics. The metadata is read by id. The repository then looks up its
 * appointment id, updates the comment under that appointment, tracks an event, and saves the
 * returned metadata through saveFileMetaDataList. Each step waits on the one before, so a failure
 * ends the Completable with that error and skips the later steps.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Completable

import javax.inject.Inject

class UpdateFileMetaDataCommentByIdUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val fileManagerRepository: IFileManagerRepository,
    private val analytics: Analytics
) :
    CompletableUseCase<UpdateFileMetaDataCommentByIdUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO
    ) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return fileManagerRepository.getFileMetaDataById(params.fileMetaDataId)
            .flatMapCompletable { fileMetaData ->
                if (params.comment != fileMetaData.comment) {

                    // Only reached when the comment differs. A null stored comment differs from
                    // any given comment, so it is replaced.
                    return@flatMapCompletable fileManagerRepository
                        .getAppointmentIdByFileMetaDataId(fileMetaData.id)
                        .flatMap {
                            fileManagerRepository.updateFileMetaDataComment(
                                it,
                                fileMetaData.id,
                                params.comment
                            )
                        }
                        .doOnSuccess {
                            // Sent only after the update succeeds and before the save, so a failed
                            // save still leaves the event recorded. Only the exact type
                            // application/pdf is labeled pdf, and any other, for example
                            // video/mp4, is labeled image.
                            analytics.track(
                                "Media Name Updated",
                                Properties().putValue(
                                    "type",
                                    if (fileMetaData.mimeType == "application/pdf") "pdf" else "image"
                                ).putValue(
                                    "context",
                                    "from gallery"
                                )
                            )
                        }
                        .flatMapCompletable {
                            // Wraps the single updated record in a list to use the list save.
                            fileManagerRepository.saveFileMetaDataList(listOf(it))
                        }
                }

                // An unchanged comment completes at once, after only the first read.
                return@flatMapCompletable Completable.complete()
            }
    }

    /**
     * Built only through update.
     */
    class Params private constructor(val fileMetaDataId: Int, val comment: String) {
        companion object {
            fun update(fileMetaDataId: Int, comment: String): Params {
                return Params(fileMetaDataId, comment)
            }
        }
    }
}
