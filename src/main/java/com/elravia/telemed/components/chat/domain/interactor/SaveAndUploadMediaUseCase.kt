/*
 * Records a picked media file for a chat room and appointment as a pending upload entry in the
 * file manager repository. The built Completable is handed to the CompletableUseCase base along
 * with the work executor and IO scheduler. On subscription it derives the file name and MIME type
 * from the URI path, sends an analytics event when a comment is attached, and completes when the
 * repository save completes.
 */
package com.elravia.telemed.components.chat.domain.interactor

import android.net.Uri
import com.elravia.telemed.components.file_manager.domain.constant.getMediaTypeFromFilePath
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class SaveAndUploadMediaUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @param:Repository private val repository: IFileManagerRepository,
    private val analytics: Analytics
) : CompletableUseCase<SaveAndUploadMediaUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {

    override fun buildUseCaseObservable(params: Params): Completable {
        // Wrapping the work in fromCallable defers building the File, the type lookup and the
        // analytics event until subscription, and turns any exception thrown there into an error
        // of the returned Completable.
        return Single.fromCallable {
            val file = File(params.fileUri.path)
            // When no media type is found, the generic binary type is used, so the record always
            // has a MIME type.
            val mediaType = getMediaTypeFromFilePath(params.fileUri.path) ?: "application/octet-stream"

            // Blank comments, such as an empty string or only spaces, send no event.
            if (params.comment.isNotBlank()) {
                // The type property is pdf only for exactly application/pdf; every other type,
                // including the octet-stream fallback, is reported as image.
                analytics.track(
                    "Media Name Updated",
                    Properties()
                        .putValue("type", if (mediaType == "application/pdf") "pdf" else "image")
                        .putValue("context", "during upload")
                )
            }

            // The new record starts with id 0, metadata id 0, progress 0, PENDING state and isNew
            // set. Its timestamp is the current epoch milliseconds as a Double. The Single's value
            // is then passed to the repository's saveUploadFile.
            UploadFile(
                id = 0L,
                appointmentId = params.appointmentId,
                roomId = params.roomId,
                comment = params.comment,
                mimeType = mediaType,
                name = file.name,
                timestamp = System.currentTimeMillis().toDouble(),
                metadataId = 0,
                progress = 0F,
                path = file.path,
                fileLoadStateEnum = FileLoadStateEnum.PENDING,
                isNew = true
            )
        }.flatMapCompletable(repository::saveUploadFile)
    }

    /**
     * The constructor is private, so instances come only from saveAndUpload.
     */
    class Params private constructor(
        val appointmentId: String,
        val roomId: String,
        val fileUri: Uri,
        val comment: String
    ) {

        companion object {
            fun saveAndUpload(
                appointmentId: String,
                roomId: String,
                fileUri: Uri,
                comment: String
            ): Params {
                return Params(appointmentId, roomId, fileUri, comment)
            }
        }
    }
}
