/*
 * Limits int parameters to three client kinds numbered 0 to 2, checked by lint only.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * With source retention, an int outside 0 to 2 is flagged by lint but still compiles and runs.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(ClientType.ADMIN_CONSOLE, ClientType.CLINICIAN_PORTAL, ClientType.PATIENT_PORTAL)
annotation class ClientType {
    companion object {
        const val ADMIN_CONSOLE = 0
        const val CLINICIAN_PORTAL = 1
        const val PATIENT_PORTAL = 2
    }
}
