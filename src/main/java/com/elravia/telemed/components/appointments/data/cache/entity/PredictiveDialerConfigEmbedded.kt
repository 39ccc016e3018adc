/*
 * Keeps the predictive dialer settings inline in an embedding entity's row: an enabled flag,
 * trigger and fetch methods and provider state as free text, limits and timeouts for unanswered
 * video and phone calls, a waiting-room wait target and a switch flag.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * The three String fields are not enums, so any text round-trips through its column unchecked.
 */
class PredictiveDialerConfigEmbedded(
    @ColumnInfo(name = PREDICTIVE_DIALER_CONFIG_ENABLED_COLUMN)
    val enabled: Boolean,
    @ColumnInfo(name = TRIGGER_METHOD_COLUMN)
    val triggerMethod: String,
    @ColumnInfo(name = FETCH_METHOD_COLUMN)
    val fetchMethod: String,
    @ColumnInfo(name = PROVIDER_STATE_COLUMN)
    val providerState: String,
    @ColumnInfo(name = MAX_UNANSWERED_VIDEO_CALLS_COLUMN)
    val maxUnansweredVideoCalls: Int,
    @ColumnInfo(name = UNANSWERED_VIDEO_CALL_TIMEOUT_COLUMN)
    val unansweredVideoCallTimeOut: Int,
    @ColumnInfo(name = MAX_UNANSWERED_PHONE_CALLS_COLUMN)
    val maxUnansweredPhoneCalls: Int,
    @ColumnInfo(name = UNANSWERED_PHONE_CALL_TIMEOUT_COLUMN)
    val unansweredPhoneCallTimeOut: Int,
    @ColumnInfo(name = WAITING_ROOM_MAX_WAIT_TARGET_COLUMN)
    val waitingRoomMaxWaitTarget: Int,
    @ColumnInfo(name = SWITCH_VIDEO_TO_PHONE_COLUMN)
    val switchVideoToPhone: Boolean
) {
    companion object {
        /**
         * FilesPrerequisitesConfigEmbedded also has an enabled property, and this one gets a
         * prefixed column name so both can sit in one table without a clash.
         */
        const val PREDICTIVE_DIALER_CONFIG_ENABLED_COLUMN = "predictive_dialer_config_enabled"
        const val TRIGGER_METHOD_COLUMN = "trigger_method"
        const val FETCH_METHOD_COLUMN = "fetch_method"
        const val PROVIDER_STATE_COLUMN = "provider_state"
        const val MAX_UNANSWERED_VIDEO_CALLS_COLUMN = "max_unanswered_video_calls"
        const val UNANSWERED_VIDEO_CALL_TIMEOUT_COLUMN = "unanswered_video_call_timeout"
        const val MAX_UNANSWERED_PHONE_CALLS_COLUMN = "max_unanswered_phone_calls"
        const val UNANSWERED_PHONE_CALL_TIMEOUT_COLUMN = "unanswered_phone_call_timeout"
        const val WAITING_ROOM_MAX_WAIT_TARGET_COLUMN = "waiting_room_max_wait_target"
        const val SWITCH_VIDEO_TO_PHONE_COLUMN = "switch_video_to_phone"
    }
}
