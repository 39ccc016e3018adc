/*
 * Implements IFileManagerRepository by sending each call to the local or the remote data store
 * from FileManagerDataStoreFactory, converting models with three mappers: map turns store models
 * into domain models, and reverse turns domain models into store models. Most reads, streams and
 * writes of upload files, download files and file metadata use the local store only. Listening for
 * metadata and editing comments use the remote store. Removing metadata touches both stores,
 * remote first. Upload size limits come from IFileManager and are fetched remotely when it reports
 * them missing.
 */
package com.elravia.telemed.components.file_manager.data

import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.file_manager.data.error.MissingUploadFileLimitsException
import com.elravia.telemed.components.file_manager.data.mapper.DownloadFileApiModelMapper
import com.elravia.telemed.components.file_manager.data.mapper.UploadFileApiModelMapper
import com.elravia.telemed.components.file_manager.data.source.FileManagerDataStoreFactory
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state beyond its injected collaborators, and every method asks the factory for a data
 * store each time it builds its Rx chain.
 */
class FileManagerRepository @Inject constructor(
    private val fileManagerDataStoreFactory: FileManagerDataStoreFactory,
    private val fileMetaDataApiModelMapper: FileMetaDataApiModelMapper,
    private val uploadFileApiModelMapper: UploadFileApiModelMapper,
    private val downloadFileApiModelMapper: DownloadFileApiModelMapper,
    private val fileManager: IFileManager
) : IFileManagerRepository {

    /**
     * The room id is passed unchanged to the local store's query keyed by appointment id.
     */
    override fun flowUploadFilesByRoomId(roomId: String): Flowable<List<UploadFile>> {
        return fileManagerDataStoreFactory.localDataStore()
            .flowUploadFilesByAppointmentId(roomId)
            .map(uploadFileApiModelMapper::map)
    }

    override fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFile>> {
        return fileManagerDataStoreFactory.localDataStore()
            .flowDownloadFilesByRoomId(roomId)
            .map(downloadFileApiModelMapper::map)
    }

    /**
     * Unlike the list flows above, each emission is a single download file, mapped one at a time.
     */
    override fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFile> {
        return fileManagerDataStoreFactory.localDataStore()
            .flowDownloadFilesByMetaDataId(fileMetaDataId)
            .map(downloadFileApiModelMapper::map)
    }

    /**
     * reverse converts the domain model before saving, and the Completable finishes with the
     * store's save.
     */
    override fun saveUploadFile(uploadFile: UploadFile): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .saveUploadFile(uploadFileApiModelMapper.reverse(uploadFile))
    }

    override fun removeUploadFile(uploadFileId: Long): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .removeUploadFile(uploadFileId)
    }

    override fun saveDownloadFile(downloadFile: DownloadFile): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .saveDownloadFile(downloadFileApiModelMapper.reverse(downloadFile))
    }

    override fun saveFileMetaDataList(fileMetaDataList: List<FileMetaData>): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .saveFileMetaDataList(fileMetaDataApiModelMapper.reverse(fileMetaDataList))
    }

    /**
     * Results are only mapped and not written locally here; saveFileMetaDataList is the separate
     * path that stores metadata in the local store.
     */
    override fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaData> {
        return fileManagerDataStoreFactory.remoteDataStore()
            .listenFileMetaDataByAppointmentId(appointmentId)
            .map(fileMetaDataApiModelMapper::map)
    }

    override fun getAllUploadFiles(): Single<List<UploadFile>> {
        return fileManagerDataStoreFactory.localDataStore().getAllUploadFiles()
            .map(uploadFileApiModelMapper::map)
    }

    override fun saveUploadFiles(uploadFiles: List<UploadFile>): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .saveUploadFiles(uploadFileApiModelMapper.reverse(uploadFiles))
    }

    /**
     * Local counterpart of listenFileMetaDataByAppointmentId, and it emits whole lists rather than
     * single items.
     */
    override fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaData>> {
        return fileManagerDataStoreFactory.localDataStore()
            .flowFileMetaDataByAppointmentId(appointmentId)
            .map(fileMetaDataApiModelMapper::map)
    }

    /**
     * Tries the limit held by fileManager first. Only MissingUploadFileLimitsException leads to a
     * remote refresh; any other error from fileManager passes through unchanged and never gets the
     * 5 MB fallback.
     */
    override fun getUploadFileSizeLimits(mimeType: String): Single<Long> =
        fileManager.getUploadFileLimit(mimeType)
            .onErrorResumeNext { error: Throwable ->
                if (error is MissingUploadFileLimitsException) {
                    // If the fetched limits hold 10485760 for image/jpeg, a jpeg request returns
                    // 10485760, while a mime type absent from them gets 5 * 1024 * 1024 = 5242880.
                    // The limits go to setUploadFileLimits before the value is emitted, and a
                    // failure in that call also ends in the fallback.
                    refreshLimitsCache(mimeType)
                } else Single.error(error)
            }

    // Fetches and caches the remote limits; falls back to 5 MB when the
    // mime type has no limit or the limits can't be fetched.
    private fun refreshLimitsCache(
        mimeType: String
    ): Single<Long> =
        fileManagerDataStoreFactory.remoteDataStore()
            .getUploadFileSizeLimits()
            .flatMap { limits ->
                fileManager.setUploadFileLimits(limits)
                    .toSingle { limits[mimeType] ?: 5L * 1024 * 1024 }
            }
            .onErrorReturn { 5L * 1024 * 1024 }


    /**
     * Errors from the local lookup, such as a missing row, reach the caller without mapping; the
     * two by-id getters below behave the same way.
     */
    override fun getUploadFileById(uploadFileId: Long): Single<UploadFile> {
        return fileManagerDataStoreFactory.localDataStore()
            .getUploadFileById(uploadFileId)
            .map(uploadFileApiModelMapper::map)
    }

    override fun getDownloadFileById(downloadFileId: Long): Single<DownloadFile> {
        return fileManagerDataStoreFactory.localDataStore()
            .getDownloadFileById(downloadFileId)
            .map(downloadFileApiModelMapper::map)
    }

    override fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaData> {
        return fileManagerDataStoreFactory.localDataStore()
            .getFileMetaDataById(fileMetaDataId)
            .map(fileMetaDataApiModelMapper::map)
    }

    /**
     * The appointment id is read locally first because the remote delete needs it, and if that
     * lookup fails neither store is touched. andThen runs the local delete only after the remote
     * one completes, so a failed remote delete leaves the local row in place and emits the error.
     */
    override fun removeFileMetaData(fileMetaDataId: Int): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .getAppointmentIdByFileMetaDataId(fileMetaDataId)
            .flatMapCompletable { appointmentId ->
                fileManagerDataStoreFactory.remoteDataStore()
                    .removeFileMetaData(appointmentId, fileMetaDataId)
                    .andThen(
                        fileManagerDataStoreFactory.localDataStore()
                            .removeFileMetaData(appointmentId, fileMetaDataId)
                    )
            }
    }

    /**
     * Works on the local store only and removes the files tied to the metadata id, not the
     * metadata record itself.
     */
    override fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable {
        return fileManagerDataStoreFactory.localDataStore()
            .removeLoadFilesByMetaDataId(fileMetaDataId)
    }

    /**
     * Remote only; the updated metadata is mapped and returned but not saved to the local store
     * here.
     */
    override fun updateFileMetaDataComment(
        appointmentId: String,
        fileMetaDataId: Int,
        comment: String
    ): Single<FileMetaData> {
        return fileManagerDataStoreFactory.remoteDataStore()
            .updateFileMetaDataComment(appointmentId, fileMetaDataId, comment)
            .map(fileMetaDataApiModelMapper::map)
    }

    /**
     * Same local lookup that removeFileMetaData uses to find the appointment for its remote call.
     */
    override fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String> {
        return fileManagerDataStoreFactory.localDataStore()
            .getAppointmentIdByFileMetaDataId(fileMetaDataId)
    }
}
