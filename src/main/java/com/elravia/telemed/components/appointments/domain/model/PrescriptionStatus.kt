/*
 * Defines the allowed Int codes for a prescription's status, as used on Prescription.status.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention keeps this check at lint time; at runtime status is a plain Int.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    PrescriptionStatus.CREATED,
    PrescriptionStatus.DELETED,
    PrescriptionStatus.SENTED
)
annotation class PrescriptionStatus {
    companion object {
        const val CREATED = 0
        const val DELETED = 1
        const val SENTED = 2
    }
}
