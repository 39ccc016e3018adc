/*
 * List-kind string constants; SOURCE retention means the annotation gives no runtime check.
 */
package com.elravia.telemed.components.appointments.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class ListType {
    companion object {
        const val ARCHIVE = "ARCHIVE"
        const val ENFORCED = "ENFORCED"
        const val UNENFORCED = "UNENFORCED"
    }
}
