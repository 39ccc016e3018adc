/*
 * Holds a user's ids, name parts, gender, title, email, phone and avatar, all as non-null strings.
 */
package com.elravia.telemed.components.login.domain.model

data class UserInfo(
    val userId: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String,
    val title: String,
    val email: String,
    val avatar: String,
    val externalId: String,
    val phoneNumber: String
)
