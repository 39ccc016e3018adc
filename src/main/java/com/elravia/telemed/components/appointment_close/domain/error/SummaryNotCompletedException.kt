/*
 * Raised by CloseAppointmentUseCase when the validator reports an invalid summary.
 */
package com.elravia.telemed.components.appointment_close.domain.error

class SummaryNotCompletedException : Exception()
