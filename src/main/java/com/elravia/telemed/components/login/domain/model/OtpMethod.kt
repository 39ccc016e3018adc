/*
 * Lists OTP methods; INTERNAL_OTP is the only one and the default in IdLoginInput.
 */
package com.elravia.telemed.components.login.domain.model

enum class OtpMethod {
    INTERNAL_OTP
}
