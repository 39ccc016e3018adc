/*
 * Raised by CloseAppointmentUseCase when the validator reports invalid prescriptions.
 */
package com.elravia.telemed.components.appointment_close.domain.error

class PrescriptionsNotCompletedException : Exception()
