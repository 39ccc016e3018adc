/*
 * Converts between the cached upload record and its data-layer model in both directions by copying
 * all twelve fields in constructor order. The entity's fileMetaDataId corresponds to the model's
 * metadataId, so a field added to either class must be placed in the same position in both
 * methods.
 */
package com.elravia.telemed.components.file_manager.data.cache.mapper

import com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity
import com.elravia.telemed.components.file_manager.data.model.UploadFileApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class UploadFileEntityMapper @Inject constructor() :
    BaseMapper<UploadFileEntity, UploadFileApiModel>() {

    override fun map(from: UploadFileEntity): UploadFileApiModel =
        UploadFileApiModel(
            from.id,
            from.appointmentId,
            from.roomId,
            from.path,
            from.comment,
            from.mimeType,
            from.name,
            from.timestamp,
            from.fileMetaDataId,
            from.progress,
            from.fileLoadStateEnum,
            from.isNew
        )

    /**
     * The entity constructor takes only the other eleven fields, so id is set afterwards; dropping
     * the also block would lose the model's id on the way back.
     */
    override fun reverse(to: UploadFileApiModel): UploadFileEntity {
        return UploadFileEntity(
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
        ).also { it.id = to.id }
    }

}
