/*
 * Enumerates three appointment status values: CREATED, UPDATED and CANCELED.
 */
package com.elravia.telemed.core.data

enum class AppointmentStatus{
    CREATED, UPDATED, CANCELED
}
