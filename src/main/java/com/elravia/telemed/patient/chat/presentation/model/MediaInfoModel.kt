/*
 * Holds a local media Uri with its MIME type, comment and metadata value.
 */
package com.elravia.telemed.patient.chat.presentation.model

import android.net.Uri

data class MediaInfoModel(val fileMetaData: Int, val localUri: Uri, val mimeType: String, val comment: String)
