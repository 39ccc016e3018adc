/*
 * Converts appointment file metadata between the domain FileMetaData and the presentation
 * FileMetaDataModel in both directions, passing each field positionally.
 */
package com.elravia.telemed.components.file_manager.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.appointments.presentation.model.FileMetaDataModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FileMetaDataMapper @Inject constructor() : BaseMapper<FileMetaData, FileMetaDataModel>() {
    override fun map(from: FileMetaData): FileMetaDataModel {
        return FileMetaDataModel(from.id,
            from.mimeType,
            from.name,
            from.thumbnail,
            from.downloadRoute,
            from.size,
            from.comment,
            from.fileStatusEnum)
    }

    /**
     * Takes the id from the model's metaDataId and passes the last three arguments in the order
     * comment, status, size, unlike map.
     */
    override fun reverse(to: FileMetaDataModel): FileMetaData {
        return FileMetaData(to.metaDataId,
            to.mimeType,
            to.name,
            to.thumbnail,
            to.downloadRoute,
            to.comment,
            to.fileStatusEnum,
            to.size)
    }
}
