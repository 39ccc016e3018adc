package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

/**
 * Embedded columns go into the table without a prefix, e.g. attributes.fetchedTimestamp is stored in
 * fetched_timestamp. The List columns need registered type converters, since Room has no
 * built-in mapping for lists. groupId is the only nullable field. Non-default parameters follow
 * it, so callers can leave it out only by using named arguments.
 */
@Entity(tableName = AppointmentEntity.TABLE_NAME)
data class AppointmentEntity(
        @PrimaryKey
        @ColumnInfo(name = ID_COLUMN)
        val id: String,
        // External ID
        @ColumnInfo(name = EXTERNAL_ID_COLUMN)
        val externalId: String,
        // Status
        @ColumnInfo(name = STATUS_COLUMN)
        val status: Int,
        // Allowed conversation types
        @ColumnInfo(name = ALLOWED_CONVERSATION_TYPES)
        val allowedConversationTypes: List<Int>,
        // Attributes
        @Embedded
        val attributes: AppointmentAttributesEmbedded,
        // Schedule
        @Embedded
        val schedule: ScheduleEmbedded,
        // Service ID
        @ColumnInfo(name = SERVICE_ID_COLUMN)
        val serviceId: Int,
        // Summary Required
        @ColumnInfo(name = SUMMARY_REQUIRED_COLUMN)
        val summaryRequired: Boolean,
        // Permission list
        @ColumnInfo(name = PERMISSIONS_COLUMN)
        val permissionList: List<PermissionEmbedded>,
        // Status change timestamp
        @ColumnInfo(name = STATUS_CHANGE_TIMESTAMP_COLUMN)
        val statusChangeTime: Double,
        // Completed timestamp
        @ColumnInfo(name = COMPLETED_TIMESTAMP_COLUMN)
        val completedTimestamp: Double,
        //version
        @ColumnInfo(name = VERSION_COLUMN)
        val version: Long,
        // List type
        @ColumnInfo(name = LIST_TYPE_COLUMN)
        val listType: String,
        // Service Config Snapshot
        @Embedded
        val serviceConfigSnapshot: ServiceConfigSnapshotEmbedded,
        // Priority
        @ColumnInfo(name = PRIORITY_COLUMN)
        val priority: Int,
        // Created timestamp
        @ColumnInfo(name = CREATED_TIMESTAMP_COLUMN)
        val createdTimestamp: Double,
        // reopened timestamp
        @ColumnInfo(name = REOPENED_TIMESTAMP_COLUMN)
        val reopenedTimestamp: Double,
        // file prerequisites status
        @ColumnInfo(name = FILE_PREREQUISITE_STATUS_COLUMN)
        val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
        // Group id
        @ColumnInfo(name = APPT_GROUP_ID_COLUMN)
        var groupId: String? = null,
        // subject id
        @ColumnInfo(name = SUBJECT_ID_COLUMN)
        val subjectId: Int,
        // chat room id
        @ColumnInfo(name = CHAT_ROOM_ID_COLUMN)
        val chatRoomId: String
) {
    // These names fix the on-disk schema. Renaming one without a Room migration leaves existing
    // databases out of step with the entity.
    companion object {
        /**
         * Queries that name the table should use this constant so they keep matching the entity.
         */
        const val TABLE_NAME = "appointment"
        const val ID_COLUMN = "id"
        const val EXTERNAL_ID_COLUMN = "external_id"
        const val STATUS_COLUMN = "status"
        const val SERVICE_ID_COLUMN = "service_id"
        const val PERMISSIONS_COLUMN = "permissions"
        const val STATUS_CHANGE_TIMESTAMP_COLUMN = "status_change_timestamp"
        const val VERSION_COLUMN = "version"
        const val LIST_TYPE_COLUMN = "list_type"
        const val PRIORITY_COLUMN = "priority"
        const val CREATED_TIMESTAMP_COLUMN = "created_timestamp"
        const val REOPENED_TIMESTAMP_COLUMN = "reopened_timestamp"
        const val FILE_PREREQUISITE_STATUS_COLUMN = "file_prerequisite_status"
        const val ALLOWED_CONVERSATION_TYPES = "allowed_conversation_types"
        const val APPT_GROUP_ID_COLUMN = "appt_group_id"
        const val COMPLETED_TIMESTAMP_COLUMN = "completed_timestamp"
        const val SUMMARY_REQUIRED_COLUMN = "summary_required"
        const val SUBJECT_ID_COLUMN = "subject_id"
        const val CHAT_ROOM_ID_COLUMN = "chat_room_id"
    }
}
