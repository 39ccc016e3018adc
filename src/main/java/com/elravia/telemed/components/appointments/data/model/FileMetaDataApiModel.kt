/*
 * Describes one stored file's metadata; thumbnail and comment may be null, and the status uses the
 * domain-layer FileStatusEnum directly.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum

data class FileMetaDataApiModel(
    val metaDataId: Int,
    val mimeType: String,
    val name: String,
    val thumbnail: String?,
    val downloadRoute: String,
    val size: Int,
    val comment: String?,
    val fileStatusEnum: FileStatusEnum
)
