/*
 * Gson reply to an upload: required data plus an optional errors list.
 */
package com.elravia.telemed.core.patient.data.upload

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("data") val data: UploadData,
    @SerializedName("errors") val errors: List<Error>? = null
)
