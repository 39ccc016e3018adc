/*
 * Turns an Apollo file-metadata fragment into the data-layer metadata model and fills missing
 * optional values with defaults. Conversion the other way is not supported, and the reverse
 * overloads always throw.
 */
package com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.fragment.FileMetaDataFragment
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.toFileStatusEnum
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AttachmentsApiMapper @Inject constructor() : BaseMapper<Any, Any>() {

    /**
     * The cast gives the argument the fragment type, so this call picks the typed overload instead
     * of recursing. Any other input fails with ClassCastException.
     */
    override fun map(from: Any): FileMetaDataApiModel = map(from as FileMetaDataFragment)

    override fun reverse(to: Any): Any = reverse(to as FileMetaDataApiModel)

    /**
     * Only metaDataId is required, and a null value throws IllegalArgumentException. For example,
     * a null name and size become "" and 0, and status is passed through toFileStatusEnum.
     */
    fun map(from: FileMetaDataFragment): FileMetaDataApiModel =
        FileMetaDataApiModel(
            from.metaDataId() ?: throw IllegalArgumentException("Required value was null."),
            from.mimeType() ?: "",
            from.name() ?: "",
            from.thumbnail() ?: "",
            from.downloadRoute() ?: "",
            from.size() ?: 0,
            from.comment() ?: "",
            from.status().toFileStatusEnum()
        )

    fun reverse(to: FileMetaDataApiModel): Nothing =
        throw IllegalStateException("Operation not supported")
}
