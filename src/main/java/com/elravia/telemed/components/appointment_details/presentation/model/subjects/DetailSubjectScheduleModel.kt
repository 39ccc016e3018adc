/*
 * Holds a scheduled slot as a start Date and an end Date, plus integer status and scheduleType
 * codes; readPermissionGranted defaults to true.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

import java.util.Date

data class DetailSubjectScheduleModel(
        val startTime: Date,
        val endTime: Date,
        val status: Int,
        val scheduleType: Int,
        override var readPermissionGranted: Boolean = true
) : BaseSubjectModel(readPermissionGranted)
