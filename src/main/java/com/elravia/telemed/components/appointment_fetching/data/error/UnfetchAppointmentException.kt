/*
 * Error type whose message reports that an appointment can't be unfetched.
 */
package com.elravia.telemed.components.appointment_fetching.data.error

class UnfetchAppointmentException : Exception("Can't unfetch appointment")
