package com.elravia.telemed.core

/**
 * Stored data is found by this file name and the keys below. Renaming any of them leaves existing
 * values unreachable.
 */
private const val SHARED_PREFERENCE_NAME = "com.elravia.androidsdk.SESSION_MANAGER"
private const val JWT = "JWT"
private const val USER_ID = "userId"
private const val USER_PIC = "userAvatar"
private const val ORG_TOKEN = "organizationToken"
private const val QUEUE_ENFORCEMENT_TYPE = "queueEnforcementType"
private const val FIRST_NAME = "userFirstName"
private const val LAST_NAME = "userLastName"
private const val MIDDLE_NAME = "userMiddleName"
private const val TITLE = "userTitle"
private const val EMAIL = "email"
private const val PHONE_NUMBER = "phoneNumber"
private const val REFRESH_TOKEN = "refreshToken"
private const val DEVICE_ID = "deviceId"
private const val EXTERNAL_ID = "externalId"
/**
 * Key strings mix naming styles and must stay exactly as they are to match saved entries.
 */
private const val ORGANIZATION_LOGO_LABELS = "logo_labels"
private const val ORGANIZATION_LOGO = "organization_logo_key"
private const val ORGANIZATION_SETTINGS = "organizationSettings"
private const val INSTANCE_ID = "instanceId"
private const val AVAILABILITY_CALENDAR_URL_TEMPLATE = "availabilityCalendarUrlTemplate"
private const val TERMS_AND_CONDITIONS = "termsAndConditions"
