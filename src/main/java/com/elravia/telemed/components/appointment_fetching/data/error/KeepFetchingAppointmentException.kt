/*
 * Error raised when the server reports the keep-fetching request as unsuccessful.
 */
package com.elravia.telemed.components.appointment_fetching.data.error

class KeepFetchingAppointmentException : Exception("Can't keep fetching appointment")
