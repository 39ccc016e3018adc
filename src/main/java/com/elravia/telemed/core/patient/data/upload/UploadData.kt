/*
 * Gson wrapper whose single nullable field holds the uploaded file record.
 */
package com.elravia.telemed.core.patient.data.upload

import com.google.gson.annotations.SerializedName

data class UploadData(@SerializedName("uploadFile") var uploadFile: UploadFile? = null)
