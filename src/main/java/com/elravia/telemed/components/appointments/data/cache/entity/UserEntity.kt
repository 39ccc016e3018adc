/*
 * Defines the Room table that caches one user's profile as a single row keyed by a string id. Each
 * property maps to a column whose name comes from a companion constant, and the nullable
 * properties mark which columns may hold NULL. Room reads rows back by calling the constructor, so
 * every column needs a matching parameter.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room makes non-null properties NOT NULL columns and stores the three Boolean flags as 0 or 1
 * integers. Inserting a second row with an existing id conflicts with the primary key unless the
 * DAO chooses a conflict strategy.
 */
@Entity(tableName = UserEntity.TABLE_NAME)
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val id: String,
    @ColumnInfo(name = PHONE_NUMBER_COLUMN)
    val phoneNumber: String?,
    @ColumnInfo(name = ADDITIONAL_PHONE_NUMBER_COLUMN)
    val additionalPhoneNumber: String?,
    @ColumnInfo(name = SIP_PHONE_NUMBER_COLUMN)
    val sipPhoneNumber: String?,
    @ColumnInfo(name = FIRST_NAME_COLUMN)
    val firstName: String,
    @ColumnInfo(name = MIDDLE_NAME_COLUMN)
    val middleName: String?,
    @ColumnInfo(name = LAST_NAME_COLUMN)
    val lastName: String,
    @ColumnInfo(name = TITLE_COLUMN)
    val title: String?,
    @ColumnInfo(name = DATE_BIRTH_COLUMN)
    val dateOfBirth: String?,
    @ColumnInfo(name = EMAIL_COLUMN)
    val email: String,
    @ColumnInfo(name = GENDER_COLUMN)
    val gender: String,
    @ColumnInfo(name = AVATAR_COLUMN)
    val avatar: String?,
    @ColumnInfo(name = IS_VERIFIED_COLUMN)
    val isVerified: Boolean,
    @ColumnInfo(name = IS_TOS_ACCEPTED_COLUMN)
    val isTosAccepted: Boolean,
    @ColumnInfo(name = IS_ID_ELIGIBLE_COLUMN)
    val isIdEligible: Boolean,
    @ColumnInfo(name = POLICY_ID_COLUMN)
    val policyId: String?,
    @ColumnInfo(name = USER_TYPE_COLUMN)
    val userType: Int,
    @ColumnInfo(name = ADDRESS_COLUMN)
    val address: String?,
    @ColumnInfo(name = DESCRIPTION_COLUMN)
    val description: String?
) {
    /**
     * The annotations read these constants, so changing one renames a stored column. That needs a
     * schema migration, and raw queries should use the same constants so they do not drift from
     * the schema.
     */
    companion object {
        const val TABLE_NAME = "user"
        const val ID_COLUMN = "id"
        const val PHONE_NUMBER_COLUMN = "phone_number"
        const val ADDITIONAL_PHONE_NUMBER_COLUMN = "additional_phone_number"
        const val SIP_PHONE_NUMBER_COLUMN = "sip_phone_number"
        const val FIRST_NAME_COLUMN = "first_name"
        const val MIDDLE_NAME_COLUMN = "middle_name"
        const val LAST_NAME_COLUMN = "last_name"
        const val TITLE_COLUMN = "title"
        const val DATE_BIRTH_COLUMN = "date_birth"
        const val EMAIL_COLUMN = "email"
        const val GENDER_COLUMN = "gender"
        const val AVATAR_COLUMN = "avatar"
        const val IS_VERIFIED_COLUMN = "is_verified"
        const val IS_TOS_ACCEPTED_COLUMN = "is_tos_accepted"
        const val IS_ID_ELIGIBLE_COLUMN = "is_id_eligible"
        const val POLICY_ID_COLUMN = "policy_id"
        const val USER_TYPE_COLUMN = "user_type"
        /**
         * The stored names for address and description end in "_type", unlike their property
         * names, so hand-written SQL must use these column names.
         */
        const val ADDRESS_COLUMN = "address_type"
        const val DESCRIPTION_COLUMN = "description_type"
    }
}
