package com.elravia.telemed.core.data

/**
 * The signed-in user as the legacy flows read it; absent fields are empty strings.
 */
class UserInfo(
    val userId: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    avatarUri: String,
    val gender: String,
    val title: String,
    val email: String
) {
    val avatar: String = avatarUri
}
