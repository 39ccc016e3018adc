/*
 * Carries a service's configuration, mostly on/off switches plus two Double values, a type string
 * and a type number, as columns flattened into an embedding Room entity. Room stores each Boolean
 * as an integer 0 or 1 and each Double as a REAL column.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * Property names do not have to match column names. Renaming a property leaves the schema alone,
 * while changing a constant's string renames a stored column, which existing databases accept only
 * through a migration or a destructive fallback.
 */
class ServiceConfigEmbedded(
    @ColumnInfo(name = TIME_SLOT_COLUMN)
    val appointmentTimeSlot: Double,

    @ColumnInfo(name = CONVERSATION_DURATION_COLUMN)
    val conversationDuration: Double,

    @ColumnInfo(name = SUBJECTS_ENABLED_COLUMN)
    val subjectsEnabled: Boolean,

    @ColumnInfo(name = SUBJECTS_REQUIRED_COLUMN)
    val subjectsRequired: Boolean,

    @ColumnInfo(name = SUBJECTS_REQUIRE_IDENTIFIED_USERS_COLUMN)
    val subjectsRequireIdentifiedUsers: Boolean,

    @ColumnInfo(name = VIDEO_RECORDING_ENABLED_COLUMN)
    val videoRecordingEnabled: Boolean,

    @ColumnInfo(name = AUDIO_RECORDING_ENABLED_COLUMN)
    val audioRecordingEnabled: Boolean,

    @ColumnInfo(name = FILE_UPLOADS_ENABLED_COLUMN)
    val fileUploadsEnabled: Boolean,

    @ColumnInfo(name = SUMMARY_ENABLED_COLUMN)
    val summaryEnabled: Boolean,

    @ColumnInfo(name = SUMMARY_REQUIRED_COLUMN)
    val summaryRequired: Boolean,

    @ColumnInfo(name = PRESCRIPTIONS_ENABLED_COLUMN)
    val prescriptionsEnabled: Boolean,

    @ColumnInfo(name = SELF_SERVICE_ENABLED_COLUMN)
    val selfServiceEnabled: Boolean,

    @ColumnInfo(name = PROVIDER_AVAILABILITY_ENABLED_COLUMN)
    val providerAvailabilityEnabled: Boolean,

    @ColumnInfo(name = CUSTOMER_AVAILABILITY_ENABLED_COLUMN)
    val customerAvailabilityEnabled: Boolean,

    @ColumnInfo(name = QUEUE_ENFORCEMENT_TYPE_COLUMN)
    val listType: String,

    @ColumnInfo(name = SCHEDULE_TYPE_COLUMN)
    val scheduleType: Int,

    @ColumnInfo(name = FORCE_CLOSE_APPOINTMENT_ENABLED_COLUMN)
    val forceCloseAppointmentEnabled: Boolean,

    @ColumnInfo(name = CONVERSATION_TYPE_SELECTION_ENABLED)
    val conversationTypeSelectionEnabled: Boolean,

    @ColumnInfo(name = MULTI_PARTICIPANT_CALL_ENABLED_COLUMN)
    val multiParticipantCallEnabled: Boolean
) {

    companion object {

        const val TIME_SLOT_COLUMN: String = "config_time_slot"

        const val CONVERSATION_DURATION_COLUMN: String = "config_conversation_duration"

        const val SUBJECTS_ENABLED_COLUMN: String = "config_subjects_enabled"

        const val SUBJECTS_REQUIRED_COLUMN: String = "config_subjects_required"

        const val SUBJECTS_REQUIRE_IDENTIFIED_USERS_COLUMN: String =
            "config_subjects_require_identified_users"

        const val VIDEO_RECORDING_ENABLED_COLUMN: String = "config_video_recording_enabled"

        const val AUDIO_RECORDING_ENABLED_COLUMN: String = "config_audio_recording_enabled"

        const val FILE_UPLOADS_ENABLED_COLUMN: String = "config_file_uploads_enabled"

        const val SUMMARY_ENABLED_COLUMN: String = "config_summary_enabled"

        const val SUMMARY_REQUIRED_COLUMN: String = "config_summary_required"

        const val PRESCRIPTIONS_ENABLED_COLUMN: String = "config_prescriptions_enabled"

        const val SELF_SERVICE_ENABLED_COLUMN: String = "config_self_service_enabled"

        /**
         * From here on the names drop the config_ prefix used above, so these columns sit under
         * their bare names with nothing marking them as part of the configuration group.
         */
        const val PROVIDER_AVAILABILITY_ENABLED_COLUMN: String = "provider_availability_enabled"

        const val CUSTOMER_AVAILABILITY_ENABLED_COLUMN: String = "customer_availability_enabled"

        /**
         * The property that holds this column is called listType, so trace the column by this
         * constant rather than by the property name.
         */
        const val QUEUE_ENFORCEMENT_TYPE_COLUMN: String = "queue_enforcement_type"

        const val SCHEDULE_TYPE_COLUMN: String = "schedule_type"

        const val FORCE_CLOSE_APPOINTMENT_ENABLED_COLUMN = "force_close_appointment_enabled"

        /**
         * This constant lacks the _COLUMN suffix of its neighbours but is used the same way, as
         * the column name for conversationTypeSelectionEnabled.
         */
        const val CONVERSATION_TYPE_SELECTION_ENABLED: String = "conversation_type_selection_enabled"

        const val MULTI_PARTICIPANT_CALL_ENABLED_COLUMN: String = "multi_participant_call_enabled"
    }
}
