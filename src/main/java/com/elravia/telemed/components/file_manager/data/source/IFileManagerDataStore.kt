/*
 * Declares the single contract shared by the cache-backed and API-backed file manager stores,
 * using RxJava types: Flowable for ongoing observation, Single for one-off reads and Completable
 * for writes and deletes. Each implementation supports only part of the contract and throws
 * IllegalStateException for the rest. Which methods can be called therefore depends on the store
 * obtained from FileManagerDataStoreFactory.
 */
package com.elravia.telemed.components.file_manager.data.source

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFileManagerDataStore {

    fun flowUploadFilesByAppointmentId(roomId: String): Flowable<List<UploadFileApiModel>>

    fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileApiModel>>

    /**
     * Keyed by the integer metadata id, while the upload and download lookups and removals below
     * use Long ids.
     */
    fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFileApiModel>

    fun saveUploadFile(uploadFile: UploadFileApiModel): Completable

    fun saveDownloadFile(downloadFile: DownloadFileApiModel): Completable

    fun getAllUploadFiles(): Single<List<UploadFileApiModel>>

    fun saveUploadFiles(uploadFiles: List<UploadFileApiModel>): Completable

    fun saveFileMetaDataList(fileMetaDataList: List<FileMetaDataApiModel>): Completable

    fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaDataApiModel>>

    fun getUploadFileById(uploadFileId: Long): Single<UploadFileApiModel>

    fun getDownloadFileById(downloadFileId: Long): Single<DownloadFileApiModel>

    fun removeUploadFile(uploadFileId: Long): Completable

    fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String>

    fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable

    fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaDataApiModel>

    /**
     * Served only by the remote store, as are listenFileMetaDataByAppointmentId and
     * updateFileMetaDataComment.
     */
    fun getUploadFileSizeLimits(): Single<Map<String, Long>>

    fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaDataApiModel>

    fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable

    fun updateFileMetaDataComment(appointmentId: String, metaDataId: Int, comment: String): Single<FileMetaDataApiModel>
}
