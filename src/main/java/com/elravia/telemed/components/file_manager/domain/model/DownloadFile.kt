/*
 * Describes one download: its route, metadata id, name and local path, plus a mutable id, progress
 * and load state.
 */
package com.elravia.telemed.components.file_manager.domain.model

data class DownloadFile(
        var id: Long,
        val downloadRoute: String,
        val metadataId: Int,
        var progress: Float,
        val name: String,
        val localPath: String,
        var fileLoadStateEnum: FileLoadStateEnum)
