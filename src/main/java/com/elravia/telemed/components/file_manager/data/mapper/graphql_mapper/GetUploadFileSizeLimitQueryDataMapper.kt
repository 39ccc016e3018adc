/*
 * Extracts per-MIME-type upload size limits for consultation attachments from the size-limit query
 * result, as an RxJava Function that can be used in a stream.
 */
package com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetUploadFileSizeLimitQuery
import com.elravia.telemed.apollo.type.UploadingType

import io.reactivex.functions.Function

import javax.inject.Inject

class GetUploadFileSizeLimitQueryDataMapper @Inject constructor() :
    Function<GetUploadFileSizeLimitQuery.Data, Map<String, Long>> {
    override fun apply(t: GetUploadFileSizeLimitQuery.Data): Map<String, Long> {
        // A null at any link, or no matching config, gives an empty map, and find takes the first
        // config that matches. For example, settings ("image/png", 500) and (null, null) give
        // {"image/png"=500, ""=0}. A repeated MIME type keeps its last value.
        return t.organization()?.config()?.fileManagerConfig()
            ?.find { it.fileType() == UploadingType.CONSULTATION_ATTACHMENT }
            ?.mimeTypeSettings()
            ?.map { Pair(it.mimeType() ?: "", it.maxSizeBytes()?.toLong() ?: 0L) }
            ?.toMap() ?: mapOf()
    }
}
