/*
 * Carries one upload's details for an appointment and room, with metadataId and progress as the
 * only mutable fields, beside a load state and new flag.
 */
package com.elravia.telemed.components.file_manager.data.model

import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

data class UploadFileApiModel(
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
