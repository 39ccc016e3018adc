/*
 * Holds one upload for the presentation layer; metadataId, progress and fileLoadStateEnum are var
 * so they can be reassigned on the same instance, while the other fields are fixed once built.
 */
package com.elravia.telemed.components.file_manager.presentation.model

import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

data class UploadFileModel(val id: Long,
                           val appointmentId: String,
                           val roomId: String,
                           val path: String,
                           val comment: String,
                           val mimeType: String,
                           val name: String,
                           val timestamp: Double,
                           var metadataId: Int,
                           var progress: Float,
                           var fileLoadStateEnum: FileLoadStateEnum,
                           val isNew: Boolean)
