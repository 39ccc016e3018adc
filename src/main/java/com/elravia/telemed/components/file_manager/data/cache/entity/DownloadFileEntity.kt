/*
 * Room row describing one file download: its route, file metadata id, name and local path, plus
 * progress and fileLoadStateEnum. Those two are vars and, besides id, the only fields that can
 * change after construction. The companion constants name the table and columns so DAO queries can
 * reuse them.
 */
package com.elravia.telemed.components.file_manager.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

@Entity(tableName = DownloadFileEntity.TABLE_NAME)
data class DownloadFileEntity(
        @ColumnInfo(name = DOWNLOAD_ROUTE_COLUMN)
        val downloadRoute: String,

        @ColumnInfo(name = FILE_META_DATA_ID_COLUMN)
        val fileMetaDataId: Int,

        @ColumnInfo(name = PROGRESS_COLUMN)
        var progress: Float,

        @ColumnInfo(name = NAME_COLUMN)
        val name: String,

        @ColumnInfo(name = LOCAL_PATH)
        val localPath: String,

        @ColumnInfo(name = STATE_COLUMN)
        var fileLoadStateEnum: FileLoadStateEnum
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; leaving it 0 makes
     * Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Long = 0

    companion object {
        const val TABLE_NAME = "download_file"
        const val DOWNLOAD_ROUTE_COLUMN = "download_route"
        const val FILE_META_DATA_ID_COLUMN = "file_meta_data_id"
        const val PROGRESS_COLUMN = "progress"
        const val NAME_COLUMN = "name"
        const val LOCAL_PATH = "local_path"
        const val STATE_COLUMN = "state"
        const val ID_COLUMN = "id"
    }
}
