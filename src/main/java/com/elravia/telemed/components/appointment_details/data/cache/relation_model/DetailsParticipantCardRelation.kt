/*
 * Merges columns from the participant table and the user table into one flat Room result, so the
 * query that fills it must join the two and select every annotated column. Room matches each field
 * by column name alone, so the names selected from both tables must not clash.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity

/**
 * Only id and the String? fields accept a null column; userId, the names, email, gender, the
 * availability reason and the Int fields are non-null, so the query must return values for them.
 */
data class DetailsParticipantCardRelation(
        @ColumnInfo(name = ParticipantEntity.ID_COLUMN)
        val id: Int?,
        @ColumnInfo(name = ParticipantEntity.USER_ID_COLUMN)
        val userId: String,
        @ColumnInfo(name = UserEntity.USER_TYPE_COLUMN)
        val userType: Int,
        @ColumnInfo(name = ParticipantEntity.PARTICIPANT_TYPE_COLUMN)
        val participantType: Int,
        @ColumnInfo(name = ParticipantEntity.USER_AVAILABILITY_STATUS_COLUMN)
        val userAvailabilityStatus: Int,
        @ColumnInfo(name = ParticipantEntity.USER_AVAILABILITY_REASON_COLUMN)
        val userAvailabilityReason: String,
        @ColumnInfo(name = UserEntity.PHONE_NUMBER_COLUMN)
        val phoneNumber: String?,
        @ColumnInfo(name = UserEntity.FIRST_NAME_COLUMN)
        val firstName: String,
        @ColumnInfo(name = UserEntity.MIDDLE_NAME_COLUMN)
        val middleName: String?,
        @ColumnInfo(name = UserEntity.LAST_NAME_COLUMN)
        val lastName: String,
        @ColumnInfo(name = UserEntity.TITLE_COLUMN)
        val title: String?,
        @ColumnInfo(name = UserEntity.DATE_BIRTH_COLUMN)
        val birthDate: String?,
        @ColumnInfo(name = UserEntity.EMAIL_COLUMN)
        val email: String,
        @ColumnInfo(name = UserEntity.GENDER_COLUMN)
        val gender: String,
        @ColumnInfo(name = UserEntity.AVATAR_COLUMN)
        val avatar: String?,
        @ColumnInfo(name = UserEntity.POLICY_ID_COLUMN)
        val policyId: String?
)
