/*
 * Contract for a host that can lock or unlock its drawer on request.
 */
package com.elravia.telemed.components.appointments.presentation.view

interface DrawerLocker {
    fun setDrawerLocked(locked: Boolean)
}
