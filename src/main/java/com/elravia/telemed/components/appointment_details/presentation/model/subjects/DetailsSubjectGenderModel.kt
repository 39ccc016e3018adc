/*
 * Carries a non-null gender string, unlike the nullable gender field in DetailSubjectHeaderModel.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

data class DetailsSubjectGenderModel(
        val gender: String,
        override var readPermissionGranted: Boolean = true
) : BaseSubjectModel(readPermissionGranted)
