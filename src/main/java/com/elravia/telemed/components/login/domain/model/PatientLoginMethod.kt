/*
 * Enumerates the patient login methods an Organization can declare, including an UNKNOWN option.
 */
package com.elravia.telemed.components.login.domain.model

enum class PatientLoginMethod {
    INTERNAL,
    INTERNAL_WITH_PHONE,
    EXTERNAL,
    UNKNOWN
}
