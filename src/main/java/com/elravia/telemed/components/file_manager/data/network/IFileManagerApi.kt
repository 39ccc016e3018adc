/*
 * Declares the RxJava contract for file metadata networking: a size-limit lookup, a live metadata
 * stream per appointment, and calls to update, edit the comment and remove.
 */
package com.elravia.telemed.components.file_manager.data.network

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFileManagerApi {

    fun getUploadFileSizeLimit(): Single<Map<String, Long>>

    fun listenFileMetaDataByAppointmentId(appointmentId: String): Flowable<FileMetaDataApiModel>

    fun updateFileMetaData(fileMetaData: FileMetaDataApiModel): Single<FileMetaDataApiModel>

    /**
     * Removal reports only success or failure; no model is returned.
     */
    fun removeFileMetaData(appointmentId: String, fileMetaDataId: Int): Completable

    fun updateFileMetaDataComment(appointmentId: String, fileMetaDataId: Int, comment: String): Single<FileMetaDataApiModel>
}
