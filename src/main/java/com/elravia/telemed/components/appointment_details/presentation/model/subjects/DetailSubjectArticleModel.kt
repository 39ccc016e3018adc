/*
 * Wraps one free-text description as a subject item, which is readable by default.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

data class DetailSubjectArticleModel(
        val description: String,
        override var readPermissionGranted: Boolean = true
) : BaseSubjectModel(readPermissionGranted)
