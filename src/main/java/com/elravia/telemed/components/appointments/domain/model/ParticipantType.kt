/*
 * Integer codes 0, 1 and 2 for the customer, provider and member participant types.
 */
package com.elravia.telemed.components.appointments.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class ParticipantType {
    companion object {
        const val CUSTOMER = 0
        const val PROVIDER = 1
        const val MEMBER = 2
    }
}
