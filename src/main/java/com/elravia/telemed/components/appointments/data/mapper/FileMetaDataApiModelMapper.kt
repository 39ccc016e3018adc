/*
 * Copies a file's metadata between API and domain forms in both directions. The identifier is
 * named metaDataId on the API side and id in the domain; the other seven fields keep their names
 * and values.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FileMetaDataApiModelMapper @Inject constructor() : BaseMapper<FileMetaDataApiModel, FileMetaData>() {

    /**
     * fileStatusEnum and size are passed through unchanged, so the domain sees exactly the status
     * and size the API reported.
     */
    override fun map(from: FileMetaDataApiModel): FileMetaData {
        return FileMetaData(
            id = from.metaDataId,
            mimeType = from.mimeType,
            name = from.name,
            thumbnail = from.thumbnail,
            downloadRoute = from.downloadRoute,
            comment = from.comment,
            fileStatusEnum = from.fileStatusEnum,
            size = from.size,
        )
    }

    /**
     * Maps id back to metaDataId, so reverse(map(x)) returns the same values as x.
     */
    override fun reverse(to: FileMetaData): FileMetaDataApiModel {
        return FileMetaDataApiModel(
            metaDataId = to.id,
            mimeType = to.mimeType,
            name = to.name,
            thumbnail = to.thumbnail,
            downloadRoute = to.downloadRoute,
            comment = to.comment,
            fileStatusEnum = to.fileStatusEnum,
            size = to.size,
        )
    }

}
