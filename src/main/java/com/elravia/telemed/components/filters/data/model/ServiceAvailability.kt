/*
 * Limits service availability to two integer values, AVAILABLE (0) and UNAVAILABLE (1), as an
 * IntDef annotation; SOURCE retention means only lint checks it and nothing of it remains after
 * compilation.
 */
package com.elravia.telemed.components.filters.data.model

import androidx.annotation.IntDef

@IntDef(ServiceAvailability.AVAILABLE, ServiceAvailability.UNAVAILABLE)
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceAvailability {
    companion object {
        const val AVAILABLE: Int = 0
        const val UNAVAILABLE: Int = 1
    }
}
