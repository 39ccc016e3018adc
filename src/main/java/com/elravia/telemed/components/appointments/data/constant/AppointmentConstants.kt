/*
 * Holds the appointment database name and a SQLite bound-parameter limit of 999.
 */
package com.elravia.telemed.components.appointments.data.constant

object AppointmentConstants {
    const val APPOINTMENT_DB_NAME = "appointment_db"
    const val SQLITE_MAX_VARIABLE_NUMBER = 999
}
