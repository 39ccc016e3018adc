/*
 * Raised by CancelAppointmentUseCase for either case in which it refuses to cancel.
 */
package com.elravia.telemed.components.appointment_close.domain.error

class AppointmentNonCancellableException : Exception()
