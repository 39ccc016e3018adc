/*
 * Fetches an upload file record by id, sends a Media Delete analytics event typed pdf or image,
 * removes the record and emits its comment. An error from the lookup or the removal ends the
 * Single, and no comment is emitted.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Single

import javax.inject.Inject

/**
 * Use case to delete an upload file, emitting its comment
 */
class DeleteUploadMediaUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val repository: IFileManagerRepository,
    private val analytics: Analytics
) : SingleUseCase<String, DeleteUploadMediaUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {

    override fun buildUseCaseObservable(params: Params): Single<String> {
        return repository.getUploadFileById(params.uploadFileId).flatMap { uploadFile ->
            val type = if (uploadFile.metadataId != 0) {
                if (uploadFile.mimeType == "application/pdf") "pdf" else "image"
            } else "image"

            analytics.track("Media Delete", Properties().putValue("type", type))

            // The record is removed by the id read from the fetched record. The comment also comes
            // from that fetched record, so it can still be emitted after the removal.
            repository.removeUploadFile(uploadFile.id)
                .toSingle { uploadFile.comment }
        }
    }

    class Params private constructor(
        val uploadFileId: Long
    ) {
        companion object {
            fun deleteUpload(uploadFileId: Long) = Params(uploadFileId)
        }
    }
}
