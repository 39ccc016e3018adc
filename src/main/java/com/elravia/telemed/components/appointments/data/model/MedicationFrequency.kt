/*
 * Integer codes for medication frequency, held on an annotation kept only in source.
 */
package com.elravia.telemed.components.appointments.data.model

@Retention(AnnotationRetention.SOURCE)
annotation class MedicationFrequency {
    companion object {
        const val NEVER = 0
        const val CHRONIC = 1
        const val PERMANENT = 2
        const val SINGLE_USE = 3
    }
}
