/*
 * Closed root type for detail icons, so a `when` over its subclasses can be checked as exhaustive.
 */
package com.elravia.telemed.components.appointment_details.domain.model

sealed class AppointmentDetailIcon
