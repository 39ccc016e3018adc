/*
 * Gender string constants grouped under an annotation with SOURCE retention, so it is discarded
 * after compilation.
 */
package com.elravia.telemed.components.appointments.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class Gender {
    companion object {
        const val FEMALE = "FEMALE"
        const val MALE = "MALE"
        const val OTHER = "OTHER"
        const val UNKNOWN = "UNKNOWN"
    }
}
