/*
 * Enumerates cancellation methods, of which HOURS_72_FROM_CREATION is the only constant.
 */
package com.elravia.telemed.components.appointments.domain.model

enum class CancellationMethodEnum {
    HOURS_72_FROM_CREATION
}
