/*
 * Data-layer download record whose id, progress and load state can change, while route, metadata
 * id, name and path stay fixed.
 */
package com.elravia.telemed.components.file_manager.data.model

import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

data class DownloadFileApiModel(
    var id: Long,
    val downloadRoute: String,
    val metadataId: Int,
    var progress: Float,
    val name: String,
    val localPath: String,
    var fileLoadStateEnum: FileLoadStateEnum
)
