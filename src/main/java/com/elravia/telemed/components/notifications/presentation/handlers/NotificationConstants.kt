/*
 * Event codes key the handler map bound in NotificationsModule and are compared with the integer
 * parsed from the EVENT_CODE_KEY attribute of each push.
 */
package com.elravia.telemed.components.notifications.presentation.handlers

object NotificationConstants {
    const val APPOINTMENT_UPDATE_CODE = 10002
    const val CONVERSATION_UPDATE_CODE = 10001
    const val UI_NOTIFICATION_CODE = 1000
    const val CONVERSATION_CREATE_CODE = 10003
    const val CONSULTATION_RUNNING_LONG_CODE = 9013
    const val AVAILABILITY_CHECK_CODE = 10101
    const val REFRESH_JWT_CODE = 10100

    const val APPOINTMENT_UPDATE_KEY = "appointmentUpdate"
    const val EVENT_CODE_KEY = "eventCode"
    const val APPOINTMENT_ID_KEY = "appointmentId"
}
