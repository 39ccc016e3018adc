/*
 * Limits string parameters to the two assignment values ME and GROUP.
 */
package com.elravia.telemed.components.appointments.domain.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Source retention leaves no trace at runtime, so only lint checks callers.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(AssignmentType.ME, AssignmentType.GROUP)
annotation class AssignmentType {
    companion object {
        const val ME = "ME"
        const val GROUP = "GROUP"
    }
}
