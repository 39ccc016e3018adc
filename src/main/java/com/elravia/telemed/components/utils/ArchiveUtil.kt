/*
 * Keeps one process-wide Boolean flag, false at start, readable and settable from Kotlin and Java
 * through the two functions below.
 */
package com.elravia.telemed.components.utils

var isAppointmentDetailsArchiveCache = false
    /**
     * The JVM names keep the generated accessors from clashing with the two functions' signatures.
     */
    @JvmName("isAppointmentDetailsArchiveCacheValue") get
    @JvmName("isAppointmentDetailsArchiveCacheValue") set

fun isAppointmentDetailsArchiveCache(): Boolean = isAppointmentDetailsArchiveCache

fun setAppointmentDetailsArchiveCache(isArchive: Boolean) {
    isAppointmentDetailsArchiveCache = isArchive
}
