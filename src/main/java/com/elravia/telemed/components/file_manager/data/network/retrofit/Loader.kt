/*
 * Contract for moving one file: uploads resolve to the server's UploadFile description, downloads
 * complete once the file is stored, and both report progress as bytes done and total through the
 * consumer.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit

import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity
import com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity
import com.elravia.telemed.core.patient.data.upload.UploadFile
import io.reactivex.Completable
import io.reactivex.Single

interface Loader {
    fun startUpload(
        uploadEntity: UploadFileEntity,
        progressConsumer: (Long, Long) -> Unit
    ): Single<UploadFile>

    fun startDownload(
        downloadFileEntity: DownloadFileEntity,
        progressConsumer: (Long, Long) -> Unit
    ): Completable
}
