/*
 * Pairs a user id and numeric user type with that user's profile data.
 */
package com.elravia.telemed.components.appointments.data.model

data class UserApiModel(
    val userId: String,
    val userType: Int,
    val profileApiModel: UserProfileApiModel
)
