@file:JvmName("AppointmentCardModelKt")

package com.elravia.telemed.components.appointments.presentation.model

// Updatable resource 17 allows close reason 0, resource 19 allows close reason 1.
fun AppointmentCardModel.allowedCloseReasons(): List<Int> {
    // Keeps permission order. Duplicate entries repeat a reason, and no match gives an empty list.
    return permissions.filter { it.update }
        .mapNotNull { roleResource ->
            when (roleResource.resourceCode) {
                17 -> 0
                19 -> 1
                else -> null
            }
        }
        .toList()
}
