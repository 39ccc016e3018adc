/*
 * Holds a minimum uploaded-file count and two notification message texts.
 */
package com.elravia.telemed.components.appointments.domain.model

data class FilesPrerequisitesAttributes(
    val minimumUploadedFiles: Int,
    val notificationMessageEn: String,
    val notificationMessageHe: String
)
