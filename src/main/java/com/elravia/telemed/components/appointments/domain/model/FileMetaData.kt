/*
 * Describes a stored file by MIME type, name, download route, FileStatusEnum status and size,
 * where thumbnail and comment may be null.
 */
package com.elravia.telemed.components.appointments.domain.model

data class FileMetaData (
    val id: Int,
    val mimeType: String,
    val name : String,
    val thumbnail : String?,
    val downloadRoute: String,
    val comment: String?,
    val fileStatusEnum: FileStatusEnum,
    val size: Int
)
