/*
 * Pairs the OTP submission response with the nearest appointment id, which may be empty.
 */
package com.elravia.telemed.components.login.domain.model

import java.util.Optional

data class LoginData(
    val response: SubmitOtpResponse,
    val nearestAppointmentId: Optional<String>
)
