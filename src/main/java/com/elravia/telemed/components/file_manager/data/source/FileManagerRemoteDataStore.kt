/*
 * Implements IFileManagerDataStore over the network by forwarding four operations to the
 * IFileManagerApi injected under the Api qualifier: reading upload size limits, streaming metadata
 * for an appointment, removing a metadata entry and updating its comment. Every cache-style
 * operation throws IllegalStateException when called instead of returning a failing stream. These
 * include the flows over stored files, saves, id lookups and load-file removal, and they must be
 * routed to the local store. Results are the API's own Rx types, with no mapping, retry or
 * scheduling added.
 */
package com.elravia.telemed.components.file_manager.data.source

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel
import com.elravia.telemed.components.file_manager.data.network.IFileManagerApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FileManagerRemoteDataStore @Inject constructor(
    @param:Api private val fileManagerApi: IFileManagerApi
) : IFileManagerDataStore {

    /**
     * The exception is thrown before anything is returned, so no Rx error operator on the result
     * can recover it and it reaches the caller's stack directly. The same holds for each stub down
     * to getFileMetaDataById.
     */
    override fun flowUploadFilesByAppointmentId(roomId: String): Flowable<List<UploadFileApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowDownloadFilesByMetaDataId(fileMetaDataId: Int): Flowable<DownloadFileApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun saveUploadFile(uploadFile: UploadFileApiModel): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun saveDownloadFile(downloadFile: DownloadFileApiModel): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getAllUploadFiles(): Single<List<UploadFileApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun saveUploadFiles(uploadFiles: List<UploadFileApiModel>): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun saveFileMetaDataList(fileMetaDataList: List<FileMetaDataApiModel>): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowFileMetaDataByAppointmentId(appointmentId: String): Flowable<List<FileMetaDataApiModel>> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getUploadFileById(uploadFileId: Long): Single<UploadFileApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getDownloadFileById(downloadFileId: Long): Single<DownloadFileApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun removeUploadFile(uploadFileId: Long): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getAppointmentIdByFileMetaDataId(fileMetaDataId: Int): Single<String> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun removeLoadFilesByMetaDataId(fileMetaDataId: Int): Completable {
        throw IllegalStateException("Operation is not supported")
    }

    override fun getFileMetaDataById(fileMetaDataId: Int): Single<FileMetaDataApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * Returns the API's Single unchanged. Each entry maps a String key to a Long limit, and the
     * API decides what the keys denote.
     */
    override fun getUploadFileSizeLimits(): Single<Map<String, Long>> {
        return fileManagerApi.getUploadFileSizeLimit()
    }

    /**
     * The local flowFileMetaDataByAppointmentId emits whole lists, but this emits one
     * FileMetaDataApiModel at a time as the API delivers them.
     */
    override fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaDataApiModel> {
        return fileManagerApi.listenFileMetaDataByAppointmentId(appointmentId)
    }

    /**
     * Deletes through the API only and leaves the local cache's copy untouched. Removing that copy
     * is a separate call on the local store.
     */
    override fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable {
        return fileManagerApi.removeFileMetaData(appointmentId, fileMetaDataId)
    }

    /**
     * Forwards the appointment id, metadata id and comment to the API in that order, and returns
     * the FileMetaDataApiModel the API answers with.
     */
    override fun updateFileMetaDataComment(
        appointmentId: String,
        fileMetaDataId: Int,
        comment: String
    ): Single<FileMetaDataApiModel> {
        return fileManagerApi.updateFileMetaDataComment(appointmentId, fileMetaDataId, comment)
    }
}
