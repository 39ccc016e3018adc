/*
 * Declares the reactive contract for the file feature's storage of upload records, download
 * records and appointment file metadata. Writes and removals return Completable, one-off lookups
 * return Single, and lookups by room, appointment or metadata id return Flowable streams. Upload
 * and download records are linked to metadata by an Int metadata id, while their own ids are Long.
 */
package com.elravia.telemed.components.file_manager.domain.repository

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFileManagerRepository {

    fun saveUploadFile(uploadFile: UploadFile): Completable

    fun saveUploadFiles(uploadFiles: List<UploadFile>): Completable

    fun getUploadFileById(uploadFileId: Long): Single<UploadFile>

    fun getAllUploadFiles(): Single<List<UploadFile>>

    fun flowUploadFilesByRoomId(roomId: String): Flowable<List<UploadFile>>

    fun removeUploadFile(uploadFileId: Long): Completable

    fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable

    /**
     * Emits FileMetaData items one at a time, while flowFileMetaDataByAppointmentId below emits
     * whole lists.
     */
    fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaData>

    fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaData>

    fun removeFileMetaData(fileMetaDataId: Int): Completable

    fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaData>>

    fun saveDownloadFile(downloadFile: DownloadFile): Completable

    fun saveFileMetaDataList(fileMetaDataList: List<FileMetaData>): Completable

    fun getDownloadFileById(downloadFileId: Long): Single<DownloadFile>

    fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFile>>

    fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFile>

    fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String>

    /**
     * Takes a MIME type and yields a single Long limit for it.
     */
    fun getUploadFileSizeLimits(mimeType: String): Single<Long>

    fun updateFileMetaDataComment(appointmentId: String,
                                  fileMetaDataId: Int,
                                  comment: String): Single<FileMetaData>
}
