/*
 * Retries an upload by loading its stored record by id. It sends an analytics event when the file
 * has a non-blank comment, then saves the record back unchanged. Both steps run inside
 * flatMapCompletable, so they start only after the lookup emits a record.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Completable

import javax.inject.Inject

class RetryUploadMediaUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val repository: IFileManagerRepository,
    private val analytics: Analytics
) : CompletableUseCase<RetryUploadMediaUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        // Only the exact string application/pdf maps to the label pdf. Any other mime type maps to
        // image, including a PDF type with parameters or different casing.
        return repository.getUploadFileById(params.uploadFileId)
            .flatMapCompletable { uploadFile ->
                val type = when (uploadFile.mimeType) {
                    "application/pdf" -> "pdf"
                    else -> "image"
                }
                // A comment of only whitespace counts as blank, so no event is sent for it. A file
                // with a comment sends the event again on every retry.
                if (uploadFile.comment.isNotBlank()) {
                    analytics.track(
                        "Media Name Updated",
                        Properties()
                            .putValue("type", type)
                            .putValue("context", "during upload")
                    )
                }
                repository.saveUploadFile(uploadFile)
            }

    }

    class Params private constructor(val uploadFileId: Long) {
        companion object {
            fun retryUpload(uploadFileId: Long) =
                Params(uploadFileId)
        }
    }
}
