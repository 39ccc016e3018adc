/*
 * Lists three user roles; DetailSubjectHeaderModel stores one of them in its userType field.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

enum class AppointmentUserType {
    PROVIDER,
    PARTICIPANT,
    REGARDING
}
