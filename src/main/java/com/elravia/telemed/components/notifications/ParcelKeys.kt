/*
 * Groups string constants used by the notification code: short camelCase keys that name payload
 * fields, and dotted names used as intent actions or event names. A sender and its receiver must
 * use the same constant, because the values are compared only as exact strings.
 */
package com.elravia.telemed.components.notifications

object ParcelKeys {

    const val MOBILE_PUSH_BODY = "mobilePushBody"
    const val MOBILE_TITLE_KEY = "mobilePushTitle"
    const val MOBILE_SNACKBAR_BODY = "mobileSnackbarBody"
    const val START_TIME_KEY = "startTime"
    const val TITLE_KEY = "title"
    const val APPOINTMENT_ID_KEY = "appointmentId"
    const val MESSAGE_KEY = "message"
    const val APPOINTMENT_TIME_KEY = "appointmentTime"
    const val CONVERSATION_ID_KEY = "conversationId"
    const val CONVERSATION_STATUS_KEY = "conversationStatus"
    const val PATIENT_NAME_KEY = "patientName"
    const val HIDE_TIMEOUT_KEY = "hideTimeout"
    const val CONSULTATION_LONG_KEY = "consultationRunningLong"
    const val SECONDS_LEFT_KEY = "secondsLeft"
    const val CUSTOMER_CLINICIAN_NAME_KEY = "customerClinicianName"
    const val PROVIDER_CLINICIAN_NAME_KEY = "providerClinicianName"
    const val META_DATA_ID_KEY = "metaDataId"
    const val ATTRIBUTES_KEY = "attributes"
    const val CONSULTATION_END_KEY = "consultationEnd"
    const val USER_ID_KEY = "userId"

    /**
     * This value is snake_case, unlike the camelCase keys above, so any code that writes this
     * field must use exactly this string.
     */
    const val CANCEL_NOTIFICATION_KEY = "cancel_notification_key"

    /**
     * The dotted names below use several prefixes, and each must match its sender and receiver
     * character for character.
     */
    const val SHOW_APPOINTMENT_DETAILS_ACTION =
        "com.elravia.androidsdk.appointment.show_details"
    const val START_CONSULTATION_INTENT = "com.elravia.androidsdk.start.consultation"
    const val MISSED_CONSULTATION_INTENT = "com.elravia.androidsdk.consultation.missed"
    const val APPOINTMENT_STATUS_UPDATES_EVENT =
        "com.elravia.telemed.clinician.appointment.status.updates"
    const val CONSULTATION_END_INTENT = "com.elravia.patient.consultation.end"


    const val CONSULTATION_CHANGED_INTENT = "com.elravia.telemed.clinician.consultation.changed"
}
