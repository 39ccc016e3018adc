/*
 * Resolves a file-metadata id to a MediaInfoModel that points at the file's local copy,
 * downloading it first when needed. The repository lookup gives the metadata, and fileManager
 * turns its name and id into a local URI. If a file already exists at that path, the model is
 * emitted at once. Otherwise a pending download record is saved, and the use case waits on the
 * repository's download stream until that record reports FINISHED with the file present, then
 * reloads the metadata to build the model. The result is either one model or an error.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.model.MediaInfoModel

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class GetMediaInfoByFileMetaDataIdUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val fileManagerRepository: IFileManagerRepository,
    private val fileManager: IFileManager
) :
    SingleUseCase<MediaInfoModel, GetMediaInfoByFileMetaDataIdUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO
    ) {

    override fun buildUseCaseObservable(params: Params): Single<MediaInfoModel> {
        return fileManagerRepository.getFileMetaDataById(params.fileMetaDataId)
            .flatMap { fileMetaData ->
                val fileUri =
                    fileManager.getLocalUri(
                        fileMetaData.name,
                        fileMetaData.id
                    )
                // path!! throws when the URI has no path, and because it is thrown inside flatMap
                // it reaches the subscriber as an error.
                val file = File(fileUri.path!!)

                return@flatMap if (file.exists()) {
                    Single.just(
                        MediaInfoModel(
                            fileMetaData.id,
                            fileManager.getLocalUri(fileMetaData.name, fileMetaData.id),
                            fileMetaData.mimeType,
                            fileMetaData.comment ?: ""
                        )
                    )
                } else {
                    // The new record starts at progress 0 in PENDING state and stores the same
                    // local path the existence check used. The finished model keeps the original
                    // fileMetaData.id but takes name, mime type and comment from the metadata
                    // reloaded after the download.
                    fileManagerRepository.saveDownloadFile(
                        DownloadFile(
                            id = 0,
                            downloadRoute = fileMetaData.downloadRoute,
                            metadataId = fileMetaData.id,
                            progress = 0f,
                            name = fileMetaData.name,
                            localPath = fileUri.path!!,
                            fileLoadStateEnum = FileLoadStateEnum.PENDING
                        )
                    ).andThen(
                        fileManagerRepository.flowDownloadFilesByMetaDataId(fileMetaData.id)
                    )
                        .filter {
                            // A FINISHED record alone is not enough, because the file must also
                            // exist at the path checked above. firstOrError then takes the first
                            // match and errors if the stream ends without one.
                            return@filter it.fileLoadStateEnum == FileLoadStateEnum.FINISHED
                                && file.exists()
                        }
                        .firstOrError()
                        .flatMap { downloadFile ->
                            fileManagerRepository.getFileMetaDataById(downloadFile.metadataId)
                        }
                        .flatMap { downloadFileMetaData ->
                            Single.just(
                                MediaInfoModel(
                                    fileMetaData.id,
                                    fileManager.getLocalUri(
                                        downloadFileMetaData.name,
                                        downloadFileMetaData.id
                                    ),
                                    downloadFileMetaData.mimeType,
                                    downloadFileMetaData.comment ?: ""
                                )
                            )
                        }
                }
            }
    }

    /**
     * Built only through get, and holds the single metadata id to resolve.
     */
    class Params private constructor(val fileMetaDataId: Int) {
        companion object {
            fun get(fileMetaDataId: Int): Params {
                return Params(fileMetaDataId)
            }
        }
    }
}
