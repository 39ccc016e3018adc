/*
 * Limits string parameters to two fetch methods: pending appointments only, or pending
 * appointments first.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * After compilation only the string constants remain, so lint rejects other values but the runtime
 * does not.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(FetchMethod.PENDING_APPOINTMENTS_ONLY, FetchMethod.PENDING_APPOINTMENTS_FIRST)
annotation class FetchMethod {
    companion object {
        const val PENDING_APPOINTMENTS_ONLY = "PENDING_APPOINTMENTS_ONLY"
        const val PENDING_APPOINTMENTS_FIRST = "PENDING_APPOINTMENTS_FIRST"
    }
}
