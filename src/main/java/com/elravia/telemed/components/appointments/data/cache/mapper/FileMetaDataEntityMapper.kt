/*
 * Moves file metadata between its cache entity and its API model by copying all eight fields
 * unchanged in both directions, so a round trip keeps every value. Every argument is named, so the
 * fields may appear in a different order in the two constructors.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FileMetaDataEntityMapper @Inject constructor() :
    BaseMapper<FileMetaDataEntity, FileMetaDataApiModel>() {

    override fun map(from: FileMetaDataEntity): FileMetaDataApiModel {
        return FileMetaDataApiModel(
            metaDataId = from.metaDataId,
            mimeType = from.mimeType,
            name = from.name,
            thumbnail = from.thumbnail,
            downloadRoute = from.downloadRoute,
            comment = from.comment,
            fileStatusEnum = from.fileStatusEnum,
            size = from.size
        )
    }

    /**
     * size sits in a different place than in map, which does not matter because every argument is
     * named. A new field has to be added to both methods.
     */
    override fun reverse(to: FileMetaDataApiModel): FileMetaDataEntity {
        return FileMetaDataEntity(
            metaDataId = to.metaDataId,
            mimeType = to.mimeType,
            name = to.name,
            thumbnail = to.thumbnail,
            size = to.size,
            downloadRoute = to.downloadRoute,
            comment = to.comment,
            fileStatusEnum = to.fileStatusEnum
        )
    }
}
