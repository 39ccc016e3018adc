/*
 * Icon variant that identifies its icon only by an AppointmentDetailIconType value rather than by
 * a drawable ID or URI.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailIconType

data class AppointmentDetailResourceIconModel(
    val iconType: AppointmentDetailIconType
) : AppointmentDetailIconModel()
