/*
 * Enumerates 39 integer resource codes, numbered consecutively from 0 to 38, as constants inside a
 * source-retained annotation so that Int fields can be tagged with it instead of an enum.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

/**
 * Source retention drops the annotation from compiled classes, so it restricts nothing at runtime
 * and any Int can still be passed where it is applied.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ResourceCode {
    companion object {
        /**
         * Each const value is inlined into callers at compile time, so renumbering a code means
         * recompiling every user, and no two constants may share a value or they cannot be told
         * apart.
         */
        const val ORGANIZATIONS: Int = 0
        const val USERS: Int = 1
        const val SERVICES: Int = 2
        const val CONTRACTS: Int = 3
        const val ROLES: Int = 4
        const val REPORTS: Int = 5
        const val APPOINTMENTS: Int = 6
        const val APPOINTMENTS_CUSTOMER: Int = 7
        const val APPOINTMENTS_PROVIDER: Int = 8
        const val APPOINTMENTS_SUBJECTS: Int = 9
        const val APPOINTMENTS_CONVERSATION: Int = 10
        const val APPOINTMENTS_FILES: Int = 11
        const val APPOINTMENTS_SCHEDULE: Int = 12
        const val APPOINTMENTS_PRESCRIPTIONS: Int = 13
        const val APPOINTMENTS_SUMMARY: Int = 14
        const val APPOINTMENTS_STATUS: Int = 15
        /**
         * Numbers follow declaration order rather than grouping, so appointment, user-account and
         * other codes interleave and a code's group cannot be inferred from a numeric range.
         */
        const val SUPER_ADMIN: Int = 16
        const val APPOINTMENTS_STATUS_COMPLETED: Int = 17
        const val APPOINTMENTS_STATUS_CANCELED: Int = 18
        const val APPOINTMENT_STATUS_COULD_NOT_CONNECT: Int = 19
        const val APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS: Int = 20
        const val APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS: Int = 21
        const val OPERATIONS_DASHBOARD: Int = 22
        const val APPOINTMENTS_CONVERSATION_RECORDING: Int = 23
        const val APPOINTMENTS_REOPEN: Int = 24
        const val APPOINTMENTS_PRIORITY: Int = 25
        const val OPERATIONS_DASHBOARD_SUMMARIZED_DATA: Int = 26
        const val USER_ACCOUNT: Int = 27
        const val USER_ACCOUNT_EXTERNAL_ID: Int = 28
        const val USER_ACCOUNT_NAME: Int = 29
        const val USER_ACCOUNT_GENDER: Int = 30
        const val USER_ACCOUNT_DATE_OF_BIRTH: Int = 31
        const val USER_ACCOUNT_EMAIL: Int = 32
        const val USER_ACCOUNT_PHONE_NUMBER: Int = 33
        const val USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER: Int = 34
        const val USER_ACCOUNT_ADDRESS: Int = 35
        const val USER_ACCOUNT_DESCRIPTION: Int = 36
        const val USER_ACCOUNT_AVATAR: Int = 37
        const val USERS_SHIFTS: Int = 38
    }
}
