/*
 * Contract for the upload size limits cache, content copying into local storage, size checks and
 * local file naming; Single and Completable results defer the preference and storage work until
 * they are subscribed.
 */
package com.elravia.telemed.components.file_manager.data.utils

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.IOException

interface IFileManager {
    fun getUploadFileLimit(mimeType: String): Single<Long>
    fun removeUploadFileLimits(): Completable
    fun setUploadFileLimit(mimeType: String, limit: Long): Completable
    fun setUploadFileLimits(limits: Map<String, Long>): Completable
    fun copyToLocalStorage(uri: Uri, maxFileSize: Long): Single<Uri>
    @Throws(IOException::class)
    fun checkSizeConstraint(uri: Uri): Boolean
    @Throws(IOException::class)
    fun checkSizeConstraint(uri: Uri, maxSize: Long): Boolean
    /**
     * A metadataId of 0 means the name is used without an id prefix.
     */
    fun getLocalUri(name: String, metadataId: Int): Uri
    fun getLocalFile(name: String): File
    fun getLocalFile(name: String, renameIfExists: Boolean): File
    fun cleanLocalFiles()
}
