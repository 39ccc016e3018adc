/*
 * Holds the minimum count of uploaded files plus two non-null notification message strings.
 */
package com.elravia.telemed.components.appointments.data.model

data class FilesPrerequisitesAttributesApiModel(
    val minimumUploadedFiles: Int,
    val notificationMessageEn: String,
    val notificationMessageHe: String
)
