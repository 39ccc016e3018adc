/*
 * Defines MIME type strings, upload-size defaults and a storage key, plus a helper that looks up a
 * path's MIME type from its extension.
 */
package com.elravia.telemed.components.file_manager.domain.constant

import android.webkit.MimeTypeMap
import java.util.concurrent.TimeUnit

const val MIME_TYPE_IMAGES = "image/*"
const val MIME_TYPE_JPEG = "image/jpeg"
const val MIME_TYPE_PNG = "image/png"
const val MIME_TYPE_BMP = "image/bmp"
const val MIME_TYPE_GIF = "image/gif"
const val MIME_TYPE_PDF = "application/pdf"
const val DEFAULT_MIME_TYPE = "application/octet-stream"

const val UPLOAD_LIMIT_DEFAULT_VALUE = 5L * 1024L * 1024L // 5 MB
const val UPLOAD_LIMIT_TIMESTAMP_DEFAULT_VALUE = 0L
val UPLOAD_LIMIT_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(1)

const val LAST_UPLOAD_FILE_LIMITS_UPDATE_TIMESTAMP_KEY = "last_upload_file_limits_update_timestamp"


val supportedMediaTypes = listOf(
        MIME_TYPE_JPEG,
        MIME_TYPE_PNG,
        MIME_TYPE_IMAGES,
        MIME_TYPE_PDF
)

const val IMAGE = "image"
const val PDF = "pdf"

fun getMediaTypeFromFilePath(filePath: String?): String? {
    // Spaces are stripped first because getFileExtensionFromUrl finds no extension in names that
    // contain them; the result is null for an unmapped extension.
    val extension = MimeTypeMap.getFileExtensionFromUrl(filePath?.replace(" ", ""))
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
