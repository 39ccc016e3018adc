/*
 * Shared keys and codes for bundles and intents.
 */
package com.elravia.telemed.components.utils

object BundleKeys {
    const val BUNDLE_KEY = "bundle_extra_key"
    const val APPOINTMENT_KEY = "appointment_key"
    const val APPOINTMENT_ID_KEY = "appointment_id_key"
    const val NO_NETWORK_CONNECTION = "no_network_connection"
    const val EXPIRED_GUEST_CALL = "expired_guest_call"
    /**
     * Same string as APPOINTMENT_KEY, so both names read and write the same bundle entry.
     */
    const val APPOINTMENT_DATA_KEY = "appointment_key"
    const val SESSION_STATUS_DATA_KEY = "session_status_data_key"
    const val ORGANIZATIONS_KEY = "key_organizations"
    const val DEEP_LINK_KEY = "deep_link_key"
    const val CHANGE_PASSWORD_KEY = "change.password.key"
    const val RESET_PASSWORD_TOKEN_KEY = "reset.password.token.key"
    const val ORGANIZATION_ID_KEY = "organization.id.key"
    /**
     * An integer code, not a bundle key, despite sitting among them.
     */
    const val LOGOUT_CODE = 5

    /**
     * Step numbers are plain integers; callers compare them directly.
     */
    const val CHAT_STEP = 2
    const val WAITING_ROOM_STEP = 3
    const val VIDEO_CONSULTATION_STEP = 4
}
