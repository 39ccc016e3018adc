/*
 * Raised by CloseAppointmentUseCase when no conversation counts as successful.
 */
package com.elravia.telemed.components.appointment_close.domain.error

class NoSuccessfulConversationsException : Exception()
