/*
 * Decides once, at construction, whether an appointment may be closed or cancelled, based on its
 * resource permissions. Both actions need update rights on APPOINTMENTS. Closing also needs at
 * least one updatable close-reason status, and cancelling also needs update rights on the
 * canceled-status resource.
 */
package com.elravia.telemed.components.appointment_close.data

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.domain.model.ResourceCode

data class AppointmentEntityCloseValidator(
    private val appointmentStatus: Int,
    private var permissions: List<PermissionEmbedded>
) {

    /**
     * Set only during init. As a body property it is left out of the data class equals.
     */
    var isCloseActionPermitted: Boolean = false

    var isCancelActionPermitted: Boolean = false

    init {
        build()
    }

    private fun build() {
        // Example: APPOINTMENTS update true plus COMPLETED update false, and nothing else, gives
        // false for both flags.
        isCloseActionPermitted = isAppointmentUpdatePermissionGranted() && isClosePermissionGranted()
        isCancelActionPermitted = isAppointmentUpdatePermissionGranted() && isCancelPermissionGranted()
    }

    private fun isAppointmentUpdatePermissionGranted(): Boolean {
        // Only the first APPOINTMENTS entry counts. An empty list or a missing entry gives false.
        return permissions.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS }?.update ?: false
    }

    private fun isClosePermissionGranted(): Boolean {
        return closeReasons().isNotEmpty()
    }

    private fun isCancelPermissionGranted(): Boolean {
        return permissions.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_STATUS_CANCELED }?.update ?: false
    }

    // Maps updatable permission resource codes 17 and 19 to close reasons 0 and 1
    private fun closeReasons(): List<Int> {
        return mutableListOf<Int>().apply {
            for (permission in permissions) {
                when (permission.resourceCode) {
                    ResourceCode.APPOINTMENTS_STATUS_COMPLETED -> if (permission.update) add(AppointmentCloseReason.CLOSE_REASON_COMPLETED)
                    ResourceCode.APPOINTMENT_STATUS_COULD_NOT_CONNECT -> if (permission.update) add(AppointmentCloseReason.CLOSE_REASON_COULD_NOT_CONNECT)
                }
            }
        }.toList()
    }

}
