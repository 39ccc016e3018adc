/*
 * Holds one row shown in the appointment details: which entity and item type it belongs to, the
 * text and icon to display, and its permission and availability flags.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType

/**
 * Only extraDataAvailable has a default, which is true, and only availabilityStatus may be null.
 */
data class AppointmentDetailsItemModel(
    val entityId: String,
    val typeModel: AppointmentDetailsItemType,
    val title: String,
    val content: String,
    val icon: AppointmentDetailIconModel,
    val extraDataAvailable: Boolean = true,
    val readPermissionGranted: Boolean,
    val availabilityStatus: Int?,
    val showInWaitingRoom: Boolean
)
