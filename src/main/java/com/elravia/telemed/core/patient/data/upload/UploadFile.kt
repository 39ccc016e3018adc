/*
 * Gson model of an uploaded file: name, metadata id, encoding and size, with size defaulting to 0
 * when absent.
 */
package com.elravia.telemed.core.patient.data.upload

import com.google.gson.annotations.SerializedName

data class UploadFile(
    @SerializedName("name") var name: String? = null,
    @SerializedName("metaDataId") var metaDataId: Int? = null,
    @SerializedName("encoding") var encoding: String? = null,
    @SerializedName("size") var size: Long = 0
)
