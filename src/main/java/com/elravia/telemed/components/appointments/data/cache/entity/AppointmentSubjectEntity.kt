/*
 * Defines the Room table of appointment subjects, keyed by an integer id, each with a required
 * description and optional user ids.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = AppointmentSubjectEntity.TABLE_NAME
)
/**
 * Both user ids default to null, so a row may carry either, both or neither of them.
 */
data class AppointmentSubjectEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    var subjectId: Int,
    @ColumnInfo(name = USER_ID_COLUMN)
    val userId: String? = null,
    @ColumnInfo(name = EXTERNAL_USER_ID_COLUMN)
    val externalUserId: String? = null,
    @ColumnInfo(name = DESCRIPTION_COLUMN)
    val description: String
) {
    companion object {

        const val TABLE_NAME = "appointment_subject"

        const val ID_COLUMN = "subject_id"
        const val USER_ID_COLUMN = "user_id"
        const val EXTERNAL_USER_ID_COLUMN = "external_user_id"
        const val DESCRIPTION_COLUMN = "description"
    }
}
