/*
 * Declares the cache contract for upload and download records and file metadata: Flowable members
 * stream changes, Single members read once, and Completable members write or delete.
 */
package com.elravia.telemed.components.file_manager.data.cache

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFileManagerCache {

    /**
     * Removes the upload and download records tied to one metadata id.
     */
    fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable
    fun flowUploadFilesByRoomId(roomId: String): Flowable<List<UploadFileApiModel>>
    fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileApiModel>>
    fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaDataApiModel>>
    /**
     * In FileManagerCache, saving one upload or download record also schedules its background
     * transfer, while saveUploadFiles does not.
     */
    fun saveUploadFile(uploadFile: UploadFileApiModel): Completable
    fun getUploadFile(uploadFileId: Long): Single<UploadFileApiModel>
    fun getUploadFileById(uploadFileId: Long): Single<UploadFileApiModel>
    fun removeUploadFile(uploadFileId: Long): Completable
    fun saveDownloadFile(downloadFile: DownloadFileApiModel): Completable
    fun saveFileMetaDataList(fileMetaDataList: List<FileMetaDataApiModel>): Completable
    /**
     * Streams a single upload record by its Long id.
     */
    fun flowUploadFile(uploadFileId: Long): Flowable<UploadFileApiModel>
    fun getAllUploadFiles(): Single<List<UploadFileApiModel>>
    fun saveUploadFiles(uploadFiles: List<UploadFileApiModel>): Completable
    fun getDownloadFileById(downloadFileId: Long): Single<DownloadFileApiModel>
    /**
     * Emits one download model for a metadata id, not a list.
     */
    fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFileApiModel>
    fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable
    /**
     * Resolves which appointment a metadata entry belongs to.
     */
    fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String>
    fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaDataApiModel>
}
