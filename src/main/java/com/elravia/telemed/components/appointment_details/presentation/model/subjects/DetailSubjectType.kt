/*
 * Enumerates the kinds of detail row; each DetailSubjectModel carries one of these values as its
 * type to say what its text holds.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

enum class DetailSubjectType {
    SERVICE_NAME,
    PROVIDING_UNIT,
    MORE_INFO,
    SCHEDULE,
    HEADER,
    GENDER,
    ID,
    AGE,
    PHONE,
    EMAIL,
    APPOINTMENT_ID,
    ADDITIONAL_PHONE,
    ADDRESS,
    PROFILE,
    BIRTHDATE,
    USER_ID,
    MOBILE_PHONE,
    EMAIL_ADDRESS
}
