/*
 * Maps one file's metadata to a row of the file_meta_data Room table, keyed by its integer id.
 * Column names live in companion constants so the annotations and any query text share one
 * spelling, and the status enum, nullable thumbnail and nullable comment are stored in the same
 * row.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum

/**
 * The foreignKeys list is empty, so a row is not tied to any other table and deleting rows
 * elsewhere leaves it in place.
 */
@Entity(tableName = FileMetaDataEntity.TABLE_NAME,
    primaryKeys = [FileMetaDataEntity.ID_COLUMN],
    foreignKeys = [])
data class FileMetaDataEntity(
    @ColumnInfo(name = ID_COLUMN)
    val metaDataId: Int,
    @ColumnInfo(name = MIME_TYPE_COLUMN)
    val mimeType: String,
    @ColumnInfo(name = NAME_COLUMN)
    val name: String,
    @ColumnInfo(name = THUMBNAIL_COLUMN)
    val thumbnail: String?,
    @ColumnInfo(name = DOWNLOAD_ROUTE_COLUMN)
    val downloadRoute: String,
    @ColumnInfo(name = COMMENT_COLUMN)
    val comment: String?,
    @ColumnInfo(name = FILE_STATUS_COLUMN)
    val fileStatusEnum: FileStatusEnum,
    @ColumnInfo(name = SIZE_COLUMN)
    val size: Int
) {
    companion object {
        const val TABLE_NAME = "file_meta_data"
        const val ID_COLUMN = "file_meta_data_id"
        const val MIME_TYPE_COLUMN = "mime_type"
        const val NAME_COLUMN = "name"
        const val THUMBNAIL_COLUMN = "thumbnail"
        const val DOWNLOAD_ROUTE_COLUMN = "download_route"
        const val COMMENT_COLUMN = "comment"
        const val FILE_STATUS_COLUMN = "status"
        const val SIZE_COLUMN = "size"
    }
}
