/*
 * Translates download records between the data-layer model and the domain model, passing every
 * field unchanged in both directions, including id and metadataId. Because the data model is a
 * data class, map followed by reverse gives a model equal to the original.
 */
package com.elravia.telemed.components.file_manager.data.mapper

import com.elravia.telemed.components.file_manager.data.model.DownloadFileApiModel
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DownloadFileApiModelMapper @Inject constructor() :
    BaseMapper<DownloadFileApiModel, DownloadFile>() {

    override fun map(from: DownloadFileApiModel): DownloadFile {
        return DownloadFile(
            from.id,
            from.downloadRoute,
            from.metadataId,
            from.progress,
            from.name,
            from.localPath,
            from.fileLoadStateEnum
        )
    }

    /**
     * The argument order mirrors map, so a field added to either class needs updating in both
     * methods.
     */
    override fun reverse(to: DownloadFile): DownloadFileApiModel {
        return DownloadFileApiModel(
            to.id,
            to.downloadRoute,
            to.metadataId,
            to.progress,
            to.name,
            to.localPath,
            to.fileLoadStateEnum
        )
    }

}
