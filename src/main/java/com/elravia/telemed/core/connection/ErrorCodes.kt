/*
 * Maps names to the numeric error codes the app compares server errors against. Most values are
 * Long constants. No two constants share a value, so they can be used as distinct branches of a
 * when. The first group reuses HTTP status numbers (403, 422, 500). The rest fall in the 800 and
 * 900 ranges.
 */
package com.elravia.telemed.core.connection

object ErrorCodes {

    const val ERROR_NO_CONNECTION = 403L
    const val ERROR_SESSION_NOT_FOUND = 422L
    const val ERROR_INTERNAL_ERROR = 500L

    const val ERROR_EXPIRED_TOKEN = 807L
    const val ERROR_INVALID_SESSION = 822L

    /**
     * Constants are grouped by topic, not sorted by value. For example, 841 is listed before 816
     * and 809 comes after 808. Search the whole object before you pick a number for a new code.
     */
    const val ERROR_INVALID_CREDENTIALS = 841L
    const val ERROR_ACCOUNT_FROZEN = 816L
    const val ERROR_EMAIL_ALREADY_EXISTS = 913

    const val ERROR_CONSULTATION_ALREADY_ACTIVE = 825L
    const val ERROR_INVALID_JWT = 813L
    const val ERROR_INVALID_EMAIL = 805L
    const val ERROR_INVALID_PHONE = 804L
    const val ERROR_INCORRECT_PASSWORD = 812L

    const val ERROR_NOT_FOUND_ORGANIZATION = 810L

    const val ERROR_EMPTY_EMAIL = 811L
    const val ERROR_UNKNOWN_EMAIL = 814L

    const val ERROR_INVALID_ORGANIZATION_TOKEN = 802L

    const val ERROR_INVALID_VERIFICATION_TOKEN = 806L
    const val ERROR_INVALID_OTP_METHOD = 803L
    const val ERROR_INVALID_OTP_CODE = 808L
    const val ERROR_EXPIRED_OTP = 809L

    const val ERROR_INVALID_POLICY_ID = 801L

    const val ERROR_USER_DONT_HAVE_APPOINTMENTS = 828L

    /**
     * This is one of only two codes in the 900 range; the other is 913 above.
     */
    const val ERROR_APPOINTMENT_NOT_FOUND_TO_FETCH = 916L

    const val ERROR_INVALID_REFRESH_TOKEN = 829L
    const val ERROR_PERMISSION_DENIED = 824L
    const val ERROR_INVALID_PASSWORD_FORMAT = 815L
    const val ERROR_EMPTY_PASSWORD = 817L
    const val ERROR_EXPIRED_RESET_PASSWORD_TOKEN = 819L
    const val ERROR_INVALID_RESET_PASSWORD_TOKEN = 818L
    const val ERROR_IP_ADDRESS_BLOCKED = 820L
    const val ERROR_VIOLATION_OF_REPEATING_LAST_PASSWORDS = 821L

    const val ERROR_DOCTOR_IS_BUSY = 831L
    const val ERROR_NO_CONSULTATION = 823L
}
