/*
 * Restricts a String to two template type constants, each equal to its own name.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Prescription template types
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    PrescriptionTemplateType.CLALIT_PRESCRIPTION,
    PrescriptionTemplateType.PRESCRIPTION_DEFAULT
)
/**
 * With SOURCE retention only lint checks this, so any other String still compiles and runs.
 */
annotation class PrescriptionTemplateType {
    companion object {
        const val CLALIT_PRESCRIPTION = "CLALIT_PRESCRIPTION"
        const val PRESCRIPTION_DEFAULT = "PRESCRIPTION_DEFAULT"
    }
}
