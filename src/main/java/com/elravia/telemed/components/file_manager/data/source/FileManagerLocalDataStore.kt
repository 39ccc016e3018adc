/*
 * Implements IFileManagerDataStore for on-device data by forwarding each supported call, with its
 * arguments unchanged, to the IFileManagerCache injected under the Cache qualifier. It adds no
 * mapping, threading or error handling, so the caller subscribes to the same Rx stream the cache
 * returns. Three operations are left to the remote store: listening to metadata changes, reading
 * upload size limits and updating comments. Each of these throws as soon as it is called.
 */
package com.elravia.telemed.components.file_manager.data.source

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.cache.IFileManagerCache
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FileManagerLocalDataStore @Inject constructor(
    @param:Cache private val fileManagerCache: IFileManagerCache
) : IFileManagerDataStore {

    /**
     * The roomId argument goes straight to the cache's room-id lookup, and nothing here turns an
     * appointment id into a room id.
     */
    override fun flowUploadFilesByAppointmentId(roomId: String): Flowable<List<UploadFileApiModel>> {
        return fileManagerCache.flowUploadFilesByRoomId(roomId)
    }

    override fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileApiModel>> {
        return fileManagerCache.flowDownloadFilesByRoomId(roomId)
    }

    override fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFileApiModel> {
        return fileManagerCache.flowDownloadFilesByMetaDataId(fileMetaDataId)
    }

    override fun saveUploadFile(uploadFile: UploadFileApiModel): Completable {
        return fileManagerCache.saveUploadFile(uploadFile)
    }

    override fun removeUploadFile(uploadFileId: Long): Completable {
        return fileManagerCache.removeUploadFile(uploadFileId)
    }

    override fun saveDownloadFile(downloadFile: DownloadFileApiModel): Completable {
        return fileManagerCache.saveDownloadFile(downloadFile)
    }

    override fun saveFileMetaDataList(fileMetaDataList: List<FileMetaDataApiModel>): Completable {
        return fileManagerCache.saveFileMetaDataList(fileMetaDataList)
    }

    override fun getAllUploadFiles(): Single<List<UploadFileApiModel>> {
        return fileManagerCache.getAllUploadFiles()
    }

    override fun saveUploadFiles(uploadFiles: List<UploadFileApiModel>): Completable {
        return fileManagerCache.saveUploadFiles(uploadFiles)
    }

    override fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaDataApiModel>> {
        return fileManagerCache.flowFileMetaDataByAppointmentId(appointmentId)
    }

    override fun getUploadFileById(uploadFileId: Long): Single<UploadFileApiModel> {
        return fileManagerCache.getUploadFileById(uploadFileId)
    }

    override fun getDownloadFileById(downloadFileId: Long): Single<DownloadFileApiModel> {
        return fileManagerCache.getDownloadFileById(downloadFileId)
    }

    /**
     * Passes the appointment id and the metadata id to the cache in that order. The remote store
     * takes the same pair, so one call site can target either source.
     */
    override fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable {
        return fileManagerCache.removeFileMetaData(appointmentId, fileMetaDataId)
    }

    override fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String> {
        return fileManagerCache.getAppointmentIdByFileMetaDataId(fileMetaDataId)
    }

    /**
     * Removes load files by the integer metadata id, not by a Long upload or download id as
     * removeUploadFile does.
     */
    override fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable {
        return fileManagerCache.removeLoadFilesByMetaDataId(fileMetaDataId)
    }

    override fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaDataApiModel> {
        return fileManagerCache.getFileMetaDataById(fileMetaDataId)
    }

    /**
     * Throws IllegalStateException on the call itself, before any Flowable exists, so an onError
     * handler on the result never sees it. Callers must use the remote store for this.
     */
    override fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaDataApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * Throws immediately in the same way, so size limits can only come from the remote store.
     */
    override fun getUploadFileSizeLimits(): Single<Map<String, Long>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun updateFileMetaDataComment(
        appointmentId: String,
        fileMetaDataId: Int,
        comment: String
    ): Single<FileMetaDataApiModel> {
        throw IllegalStateException("Operation is not supported")
    }
}
