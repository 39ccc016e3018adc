package com.elravia.telemed.components.appointment_close.domain.error

/**
 * Exception thrown when the user does not have the permission to close an appointment.
 */
class AppointmentCloseMissingPermissionException : Exception()
