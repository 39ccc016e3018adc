/*
 * Translates upload records between the data-layer model and the domain model by copying all
 * twelve fields positionally in both directions. It adds no defaults or checks, so values pass
 * through exactly as given.
 */
package com.elravia.telemed.components.file_manager.data.mapper

import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class UploadFileApiModelMapper @Inject constructor() :
    BaseMapper<UploadFileApiModel, UploadFile>() {

    override fun map(from: UploadFileApiModel): UploadFile {
        return UploadFile(
            from.id,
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
            from.isNew
        )
    }

    /**
     * Here, unlike the cache mapper, id is a constructor argument, so the round trip keeps it
     * without an extra assignment step.
     */
    override fun reverse(to: UploadFile): UploadFileApiModel {
        return UploadFileApiModel(
            to.id,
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
            to.isNew
        )
    }

}
