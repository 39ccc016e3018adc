/*
 * Converts a GraphQL FileMetaDataFragment into a FileMetaDataApiModel. It is an injectable
 * BaseMapper with no dependencies, and only the forward map direction is used here.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.fragment.FileMetaDataFragment
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FileMetaDataFragmentMapper @Inject constructor() :
    BaseMapper<FileMetaDataFragment, FileMetaDataApiModel>() {
    /**
     * Arguments are passed by position in the model's constructor order. A null thumbnail or
     * download route becomes an empty string, the other fields are asserted non-null, and the
     * status goes through toFileStatusEnum.
     */
    override fun map(from: FileMetaDataFragment) =
        FileMetaDataApiModel(
            from.metaDataId()!!,
            from.mimeType()!!,
            from.name()!!,
            from.thumbnail() ?: "",
            from.downloadRoute() ?: "",
            from.size()!!,
            from.comment()!!,
            from.status()!!.toFileStatusEnum()
        )

    override fun reverse(to: FileMetaDataApiModel): FileMetaDataFragment {
        TODO("Not yet implemented")
    }


}
