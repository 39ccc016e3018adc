/*
 * Runs one file upload in the background for the upload row named by the input id: marks it in
 * progress, sends it through the loader with throttled progress writes, and on success stores the
 * server metadata id, renames the local file, tracks an analytics event and returns the ids as
 * output. On failure it marks the row failed and sends a local broadcast, unless the row was
 * deleted mid-upload, in which case it ends quietly.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit.work_manager

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.file_manager.data.network.retrofit.RetrofitLoader
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.patient.data.upload.UploadFile
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.reactivex.Single
import java.io.File
import kotlin.math.abs

/**
 * A file upload.
 * 1. Sets the file state to in progress.
 * 2. Uploads the file via [retrofitLoader].
 * 3a. If successful, sets the file state to finished and renames the file with its metadata id.
 * 3b. If not successful, sets the file state to failed and broadcasts [UPLOAD_FAILED_INTENT].
 */
class UploadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        /**
         * Action of the local broadcast sent when an upload fails; its int extra "UploadWorker"
         * holds the API error code or 1.
         */
        const val UPLOAD_FAILED_INTENT = "com.femi.patient.upload_failed"
    }


    val database: AppointmentDatabase = AppComponent.get().appointmentDatabase()
    val retrofitLoader: RetrofitLoader = AppComponent.get().retrofitLoader()

    override fun doWork(): Result {
        val uploadFileDao = database.uploadFileDao()


        val uploadId = inputData.getLong("id", -1)
        val uploadFile = uploadFileDao.getUploadFileById(uploadId)
        uploadFile.fileLoadStateEnum = FileLoadStateEnum.IN_PROGRESS
        uploadFileDao.update(uploadFile)

        // blockingGet holds the worker thread until the upload settles, so the mapped Result is
        // returned synchronously.
        return retrofitLoader.startUpload(uploadFile) { remaining, total ->
            val progress = uploadFile.progress
            val currentProgress = remaining * 100f / total
            val interval = currentProgress - progress
            if ((abs(interval) > 4 || currentProgress == 100f)) {
                // A deleted row aborts the upload by throwing; the handler below recognises this
                // exception and fails without rewriting the row.
                if (!uploadFileDao.checkExistUploadFileById(uploadFile.id)) {
                    throw UploadFileNotExistException()
                }
                uploadFile.progress = currentProgress
                uploadFileDao.update(uploadFile)
            }
        }.map {
            uploadFile.fileLoadStateEnum = FileLoadStateEnum.FINISHED
            // A missing metadata id is stored as 0.
            uploadFile.fileMetaDataId = it.metaDataId ?: 0
            uploadFile.progress = System.currentTimeMillis().toFloat()
            uploadFileDao.update(uploadFile)

            val file = File(uploadFile.path)
            // Prefixes the file name with the metadata id in the same folder, e.g. id 7 and
            // scan.pdf give 7_scan.pdf.
            file.renameTo(
                File(
                    file.parentFile,
                    "${uploadFile.fileMetaDataId}_${uploadFile.name}"
                )
            )
            // Only PDFs are reported as pdf; every other MIME type counts as image.
            val type = when (uploadFile.mimeType) {
                "application/pdf" -> "pdf"
                else -> "image"
            }
            Analytics.with(applicationContext)
                .track("Media Uploaded", Properties().putValue("type", type))

            // The output lets observers match the upload row to its server metadata id, which may
            // be null here.
            val data = workDataOf(
                "id" to uploadId,
                "metadataId" to it.metaDataId
            )
            Result.success(data)
        }.onErrorReturn {
            if (it !is UploadFileNotExistException) {
                it.printStackTrace()
                uploadFile.progress = 0f
                uploadFile.fileLoadStateEnum = FileLoadStateEnum.FAILED
                uploadFile.progress = System.currentTimeMillis().toFloat()
                uploadFileDao.update(uploadFile)
                val intent = Intent(UPLOAD_FAILED_INTENT)
                // Errors that are not API errors carry code 1.
                intent.putExtra("UploadWorker", (it as? ApiException)?.errorCode?.toInt() ?: 1)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
            }
            Result.failure()
        }.blockingGet()
    }

    class UploadFileNotExistException : Exception("UploadFileNotExistException")
}
