/*
 * Carries the minimum number of uploaded files and the En and He notification messages as three
 * non-null columns, flattened into the row of whatever entity embeds it, such as
 * FilesPrerequisitesConfigEmbedded.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class  FilesPrerequisitesAttributesEmbedded(
    @ColumnInfo(name = MINIMUM_UPLOAD_FILES_COLUMN)
    val minimumUploadedFiles: Int,
    @ColumnInfo(name = NOTIFICATION_MESSAGE_EN_COLUMN)
    val notificationMessageEn: String,
    @ColumnInfo(name = NOTIFICATION_MESSAGE_HE_COLUMN)
    val notificationMessageHe: String
) {
    companion object {
        const val MINIMUM_UPLOAD_FILES_COLUMN = "minimum_uploaded_files"
        const val NOTIFICATION_MESSAGE_EN_COLUMN = "notification_message_en"
        const val NOTIFICATION_MESSAGE_HE_COLUMN = "notification_message_he"
    }
}
