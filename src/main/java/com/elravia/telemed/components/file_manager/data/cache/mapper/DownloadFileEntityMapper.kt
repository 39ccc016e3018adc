/*
 * Converts between the cached download record and its data-layer model in both directions by
 * copying fields in constructor order. The entity's fileMetaDataId fills the model's metadataId
 * slot, and reverse maps it back, so both constructors must keep matching orders.
 */
package com.elravia.telemed.components.file_manager.data.cache.mapper

import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity
import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DownloadFileEntityMapper @Inject constructor() :
    BaseMapper<DownloadFileEntity, DownloadFileApiModel>() {

    override fun map(from: DownloadFileEntity): DownloadFileApiModel =
        DownloadFileApiModel(
            from.id,
            from.downloadRoute,
            from.fileMetaDataId,
            from.progress,
            from.name,
            from.localPath,
            from.fileLoadStateEnum
        )

    /**
     * The entity constructor takes no id, so the model's id is assigned after construction;
     * without the also block the id would not be carried back.
     */
    override fun reverse(to: DownloadFileApiModel): DownloadFileEntity {
        return DownloadFileEntity(
            to.downloadRoute,
            to.metadataId,
            to.progress,
            to.name,
            to.localPath,
            to.fileLoadStateEnum
        ).also { it.id = to.id }
    }

}
