/*
 * Builds the live gallery list for a chat room by merging the room's upload and download records
 * with the appointment's file metadata. buildUseCaseObservable combines three repository streams
 * and drops anything tied to metadata marked DELETED. It turns each remaining metadata record into
 * an item through fromFileMetaData, which takes progress and load state from a matching upload or
 * download. Uploads that have no metadata record yet are placed in front. Callers build the input
 * through Params.flow, because the Params constructor is private.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable
import io.reactivex.functions.Function3

import javax.inject.Inject

class FlowGalleryAdapterItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler,

        private val fileManager: IFileManager,
        @Repository private val fileManagerRepository: IFileManagerRepository
) : FlowableUseCase<List<GalleryItemModel>, FlowGalleryAdapterItemUseCase.Params>(workThreadExecutor,
        ioJobSchedulerIO) {

    /**
     * combineLatest emits nothing until each of the three streams has emitted at least once. After
     * that it rebuilds the whole list whenever any stream emits, using the latest value of the
     * other two.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<List<GalleryItemModel>> =
            Flowable.combineLatest(
                    fileManagerRepository.flowUploadFilesByRoomId(params.roomId),
                    fileManagerRepository.flowDownloadFilesByRoomId(params.roomId),
                    fileManagerRepository.flowFileMetaDataByAppointmentId(params.appointmentId),
                    Function3 { uploadFiles: List<UploadFile>, downloadFiles: List<DownloadFile>, fileMetaDataFiles: List<FileMetaData> ->
                        val deletedFileMetaDataIds = fileMetaDataFiles.filter { it.fileStatusEnum == FileStatusEnum.DELETED }.map { it.id }

                        // An upload is dropped when its metadataId matches a DELETED metadata
                        // record. Sorting by id descending sets the order of the front block, so
                        // an upload with id 7 comes before one with id 3.
                        val uploadMergedFiles = uploadFiles.filterNot { deletedFileMetaDataIds.contains(it.metadataId) }
                                .map {
                                    // Uploads carry no download route, so an empty one is stored.
                                    FilesMergeData(
                                            id = it.id,
                                            fileMetaDataId = it.metadataId,
                                            progress = it.progress,
                                            mimeType = it.mimeType,
                                            name = it.name,
                                            downloadRoute = "",
                                            fileLoadStateEnum = it.fileLoadStateEnum
                                    )
                                }.sortedByDescending { it.id }

                        val downloadMergedFiles = downloadFiles.filterNot { deletedFileMetaDataIds.contains(it.metadataId) }
                                .map {
                                    // Download records supply no mime type here, so an empty one
                                    // is stored. Items built from metadata take their mime type
                                    // from the metadata instead.
                                    FilesMergeData(
                                            id = it.id,
                                            fileMetaDataId = it.metadataId,
                                            progress = it.progress,
                                            mimeType = "",
                                            name = it.name,
                                            downloadRoute = it.downloadRoute,
                                            fileLoadStateEnum = it.fileLoadStateEnum
                                    )
                                }

                        // Uploads come before downloads, so when both share a metadata id, the
                        // firstOrNull lookup in fromFileMetaData picks the upload's progress and
                        // load state.
                        val mediaFileList = uploadMergedFiles.toMutableList()
                                .apply {
                                    addAll(downloadMergedFiles)
                                }

                        // Only non-deleted metadata becomes an item. These items are ordered by
                        // metadata id descending, independently of the upload order.
                        val galleryItemsFromFileMetaData = fileMetaDataFiles.filterNot { it.fileStatusEnum == FileStatusEnum.DELETED }.map {
                            fromFileMetaData(it, mediaFileList)
                        }.sortedByDescending { it.id }

                        // Uploads tied to deleted metadata were already removed. Any upload whose
                        // id is missing from this list therefore has no metadata record at all in
                        // the current emission.
                        val addedFileMetaDataIds = galleryItemsFromFileMetaData.map { it.fileMetaDataId }

                        // Uploads whose metadata has not been created yet are shown first
                        val notCreatedFiles = uploadMergedFiles.filterNot { addedFileMetaDataIds.contains(it.fileMetaDataId) }
                                .map { mediaFile ->
                                    GalleryItemModel(
                                            id = mediaFile.id,
                                            fileMetaDataId = mediaFile.fileMetaDataId,
                                            localUri = fileManager.getLocalUri(mediaFile.name, mediaFile.fileMetaDataId),
                                            progress = mediaFile.progress,
                                            mimeType = mediaFile.mimeType,
                                            thumbnail = "",
                                            comment = "",
                                            name = mediaFile.name,
                                            downloadRoute = mediaFile.downloadRoute,
                                            fileStatusEnum = FileStatusEnum.CREATED,
                                            fileLoadStateEnum = mediaFile.fileLoadStateEnum
                                    )
                                }

                        // The result is the unmatched uploads followed by the metadata items. For
                        // example, uploads with metadata ids 5 and 9, plus metadata records 9 and
                        // 4, give the upload for 5 first, then the items for 9 and 4.
                        notCreatedFiles.toMutableList()
                                .apply { addAll(galleryItemsFromFileMetaData) }
                    })

    /**
     * Maps one metadata record to an item, taking progress and load state from the first merged
     * upload or download with the same metadata id. With no match, the file counts as FINISHED
     * with progress 0. Nullable comment and thumbnail fall back to empty strings, and the item id
     * is the metadata id widened to Long.
     */
    private fun fromFileMetaData(fileMetaData: FileMetaData, mediaFileList: List<FilesMergeData>): GalleryItemModel {
        val data = mediaFileList.firstOrNull { it.fileMetaDataId == fileMetaData.id }

        return GalleryItemModel(
                id = fileMetaData.id.toLong(),
                localUri = fileManager.getLocalUri(fileMetaData.name, fileMetaData.id),
                fileStatusEnum = fileMetaData.fileStatusEnum,
                fileLoadStateEnum = data?.fileLoadStateEnum ?: FileLoadStateEnum.FINISHED,
                comment = fileMetaData.comment ?: "",
                name = fileMetaData.name,
                thumbnail = fileMetaData.thumbnail ?: "",
                mimeType = fileMetaData.mimeType,
                downloadRoute = fileMetaData.downloadRoute,
                fileMetaDataId = fileMetaData.id,
                progress = data?.progress ?: 0f
        )

    }

    /**
     * Common shape for upload and download records, holding only what is needed for the lookup by
     * fileMetaDataId and for building items from uploads.
     */
    private data class FilesMergeData(
            val id: Long,
            val fileMetaDataId: Int,
            val progress: Float,
            val mimeType: String,
            val name: String,
            val downloadRoute: String,
            val fileLoadStateEnum: FileLoadStateEnum
    )

    /**
     * appointmentId selects the metadata stream, and roomId selects the upload and download
     * streams. Instances come only from flow.
     */
    class Params private constructor(
            val appointmentId: String,
            val roomId: String
    ) {
        companion object {
            fun flow(
                    appointmentId: String,
                    roomId: String
            ): Params =
                    Params(
                            appointmentId = appointmentId,
                            roomId = roomId
                    )
        }
    }
}
