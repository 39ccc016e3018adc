/*
 * Groups the timezone and locale strings given as input to a profile update.
 */
package com.elravia.telemed.components.login.domain.model

data class UpdateProfileInput(
    val timezone: String,
    val locale: String
)
