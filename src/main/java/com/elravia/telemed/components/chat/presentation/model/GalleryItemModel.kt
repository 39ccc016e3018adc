/*
 * Holds one gallery file's local Uri, server and load states, display text, download route and
 * progress.
 */
package com.elravia.telemed.components.chat.presentation.model

import android.net.Uri

import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

import java.io.File

data class GalleryItemModel(
    val id: Long,
    val localUri: Uri,
    val fileStatusEnum: FileStatusEnum,
    val fileLoadStateEnum: FileLoadStateEnum,
    val comment: String,
    val name: String,
    val thumbnail: String,
    val mimeType: String,
    val downloadRoute: String,
    val fileMetaDataId: Int,
    val progress: Float
) {
    /**
     * Checks the file at localUri's path on every read, so the result can change while the model
     * stays the same.
     */
    val isDownloaded: Boolean get() {
        return File(localUri.path).exists()
    }
}
