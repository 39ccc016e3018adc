/*
 * Runs one file download in the background: loads the download row named by the input id, marks it
 * in progress, streams the file through the loader with throttled progress writes to that row,
 * then records it as finished or resets it to pending.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit.work_manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.file_manager.data.network.retrofit.RetrofitLoader
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import kotlin.math.abs

/**
 * A file download.
 * 1. Sets the file state to in progress.
 * 2. Downloads the file via [retrofitLoader].
 * 3a. If successful, sets the file state to finished.
 * 3b. If not successful, sets the file state to pending and resets the progress.
 */
class DownloadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    val database: AppointmentDatabase = AppComponent.get().appointmentDatabase()
    val retrofitLoader: RetrofitLoader = AppComponent.get().retrofitLoader()

    override fun doWork(): Result {
        val downloadFileDao = database.downloadFileDao()
        // The id comes from the input set by scheduleDownload; with no matching row, the !! throws
        // and the job ends without touching any state.
        val downloadFile = downloadFileDao.getDownloadFile(inputData.getLong("id", -1))!!

        downloadFile.fileLoadStateEnum = FileLoadStateEnum.IN_PROGRESS
        downloadFileDao.update(downloadFile)

        val error = retrofitLoader.startDownload(downloadFile) { remaining, total ->
            val progress = downloadFile.progress
            // Skips reports with no known size, which would otherwise divide by zero.
            if (total <= 0) return@startDownload
            val currentProgress = remaining * 100f / total
            val interval = currentProgress - progress

            // Writes to the database only when progress moves more than 4 points or reaches 100;
            // e.g. with 10 stored, a new 13 is skipped and a new 14.5 is saved.
            if (abs(interval) > 4 || currentProgress == 100f) {
                downloadFile.progress = currentProgress
                downloadFileDao.update(downloadFile)
            }
        }.blockingGet()

        return if (error == null) {
            downloadFile.fileLoadStateEnum = FileLoadStateEnum.FINISHED
            downloadFileDao.update(downloadFile)
            Result.success()
        } else {
            error.printStackTrace()
            downloadFile.progress = 0f
            downloadFile.fileLoadStateEnum = FileLoadStateEnum.PENDING
            downloadFileDao.update(downloadFile)
            Result.failure()
        }
    }
}
