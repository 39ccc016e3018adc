/*
 * Provides the conversion from QueueEnforcementType to the list-type strings the cache switches
 * on. JvmName fixes the Java-facing class name of this file's top-level function.
 */
@file:JvmName("GetSessionStatusQueryToTypeMapperKt")

package com.elravia.telemed.components.appointment_queues.data.mapper

import com.elravia.telemed.apollo.type.QueueEnforcementType

/**
 * The receiver is nullable. Null and any enum constant not matched here fall through to else and
 * throw.
 */
fun QueueEnforcementType?.getListType(): String =
    when (this) {
        QueueEnforcementType.UNENFORCED -> "UNENFORCED"
        QueueEnforcementType.ENFORCED -> "ENFORCED"
        else -> throw IllegalStateException("Unknown QueueEnforcementType")
    }
