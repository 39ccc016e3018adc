/*
 * Describes one appointment details card row: its entity, row kind, display text, icon and two
 * flags.
 */
package com.elravia.telemed.components.appointment_details.domain.model

/**
 * Only extraDataAvailable has a default (true); every other field must be passed.
 */
data class AppointmentDetailsCardModelItem(
    val entityId: String,
    val type: AppointmentDetailsItemType,
    val content: String,
    val icon: AppointmentDetailIcon,
    val extraDataAvailable: Boolean = true,
    val readPermissionGranted: Boolean
)
