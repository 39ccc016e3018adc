/*
 * A two-value enum, YES or NO, that AppointmentGroupFilter stores as its choice.
 */
package com.elravia.telemed.components.filters.domain.model

enum class AppointmentGroupFilterEnum {
    YES, NO
}
