/*
 * Describes one upload for an appointment and room. Only metadataId and progress are mutable, so
 * changing the load state needs a copy.
 */
package com.elravia.telemed.components.file_manager.domain.model

data class UploadFile(
        val id: Long,
        val appointmentId: String,
        val roomId: String,
        val path: String,
        val comment: String,
        val mimeType: String,
        val name: String,
        val timestamp: Double,
        var metadataId: Int,
        var progress: Float,
        val fileLoadStateEnum: FileLoadStateEnum,
        val isNew: Boolean
)
