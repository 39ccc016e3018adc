/*
 * Copies upload records between the domain UploadFile and the presentation UploadFileModel,
 * passing the same twelve fields in the same order both ways, so neither direction drops or
 * reorders a field.
 */
package com.elravia.telemed.components.file_manager.presentation.mapper

import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.components.file_manager.presentation.model.UploadFileModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class UploadFileMapper @Inject constructor() : BaseMapper<UploadFile, UploadFileModel>() {

    /**
     * A new model is built each time, so later changes to its var fields such as progress do not
     * touch the source UploadFile object.
     */
    override fun map(from: UploadFile): UploadFileModel {
        return UploadFileModel(from.id,
            from.appointmentId,
            from.roomId,
            from.path,
            from.comment,
            from.mimeType,
            from.name,
            from.timestamp,
            from.metadataId,
            from.progress,
            from.fileLoadStateEnum,
            from.isNew)
    }

    override fun reverse(to: UploadFileModel): UploadFile {
        return UploadFile(to.id,
            to.appointmentId,
            to.roomId,
            to.path,
            to.comment,
            to.mimeType,
            to.name,
            to.timestamp,
            to.metadataId,
            to.progress,
            to.fileLoadStateEnum,
            to.isNew)
    }
}
