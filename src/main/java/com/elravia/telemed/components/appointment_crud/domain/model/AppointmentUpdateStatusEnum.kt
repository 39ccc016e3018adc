/*
 * Kinds of appointment change carried in AppointmentUpdate.statusUpdate.
 */
package com.elravia.telemed.components.appointment_crud.domain.model

enum class AppointmentUpdateStatusEnum
{
    UPDATED,
    ADDED_TO_SCOPE,
    REMOVED_FROM_SCOPE
}
