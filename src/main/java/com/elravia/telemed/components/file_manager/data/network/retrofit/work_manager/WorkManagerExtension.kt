/*
 * Schedules upload and download workers as one-time jobs that carry the file row id and a per-file
 * tag.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit.work_manager

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

fun WorkManager.scheduleUpload(taskId: Long) {
    val tag = "$taskId"
    schedule<UploadWorker>(taskId, tag)
}

fun WorkManager.scheduleDownload(taskId: Long) {
    // Downloads are tagged download_<id>, e.g. download_42, while uploads use the bare id 42.
    val tag = "${DOWNLOAD_TAG}_$taskId"
    schedule<DownloadWorker>(taskId, tag)
}

private inline fun <reified W : ListenableWorker> WorkManager.schedule(
    taskId: Long,
    tag: String
) {
    // Workers read "id" back with getLong, defaulting to -1.
    val work = OneTimeWorkRequestBuilder<W>()
        .setInputData(workDataOf("id" to taskId))
        .addTag(tag)
        .build()
    WorkManager.getInstance().enqueue(work)
}

private const val DOWNLOAD_TAG = "download"
private const val UPLOAD_TAG = "upload"
