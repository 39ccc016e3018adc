/*
 * Room row for one file upload, tied to an appointment and chat room, with the path, comment, MIME
 * type, name and timestamp to send. fileMetaDataId, progress and fileLoadStateEnum are vars and,
 * besides id, the only fields that can change after creation. The companion constants give table
 * and column names that the DAO queries reuse.
 */
package com.elravia.telemed.components.file_manager.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

@Entity(tableName = UploadFileEntity.TABLE_NAME)
data class UploadFileEntity(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN)
        val appointmentId: String,

        @ColumnInfo(name = ROOM_ID_COLUMN)
        val roomId: String,

        @ColumnInfo(name = PATH_COLUMN)
        val path: String,

        @ColumnInfo(name = COMMENT_COLUMN)
        val comment: String,

        @ColumnInfo(name = MIME_TYPE_COLUMN)
        val mimeType: String,

        @ColumnInfo(name = NAME_COLUMN)
        val name: String,

        @ColumnInfo(name = TIMESTAMP_COLUMN)
        val timestamp: Double,

        @ColumnInfo(name = FILE_META_DATA_ID_COLUMN)
        var fileMetaDataId: Int,

        @ColumnInfo(name = PROGRESS_COLUMN)
        var progress: Float,

        @ColumnInfo(name = STATE_COLUMN)
        var fileLoadStateEnum: FileLoadStateEnum,

        @ColumnInfo(name = IS_NEW_COLUMN)
        val isNew: Boolean
) {

    /**
     * Kept outside the constructor, so equals, hashCode and copy ignore it and a copy carries id 0
     * unless set; 0 lets Room generate the key on insert, while the upsert update path needs the
     * real id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Long = 0

    companion object {
        const val TABLE_NAME = "upload_file"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val ROOM_ID_COLUMN = "room_id"
        const val COMMENT_COLUMN = "comment"
        const val MIME_TYPE_COLUMN = "mime_type"
        const val NAME_COLUMN = "name"
        const val PATH_COLUMN = "path"
        const val TIMESTAMP_COLUMN = "timestamp"
        const val FILE_META_DATA_ID_COLUMN = "file_meta_data_id"
        const val PROGRESS_COLUMN = "progress"
        const val STATE_COLUMN = "state"
        const val IS_NEW_COLUMN = "is_new"
        const val ID_COLUMN = "id"
    }
}
