/*
 * Translates the generated availability enums: each status becomes the integer code 0, 1 or 2, and
 * each reason becomes a string equal to its constant name. Any other constant yields null, which
 * FragmentParticipantMapper replaces with a default. @file:JvmName fixes the class name that Java
 * sees as FragmentParticipantMapperKt.
 */
@file:JvmName("FragmentParticipantMapperKt")

package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.type.UserAvailabilityReason
import com.elravia.telemed.apollo.type.UserAvailabilityStatus

internal fun getUserAvailabilityStatus(status: UserAvailabilityStatus): Int? {
    return when (status) {
        UserAvailabilityStatus.AVAILABLE -> 0
        UserAvailabilityStatus.UNAVAILABLE -> 1
        UserAvailabilityStatus.AWAY -> 2
        else -> null
    }
}

internal fun getUserAvailabilityReason(reason: UserAvailabilityReason): String? {
    return when (reason) {
        UserAvailabilityReason.ACTIVE -> "ACTIVE"
        UserAvailabilityReason.INACTIVE -> "INACTIVE"
        UserAvailabilityReason.IN_WAITING_ROOM -> "IN_WAITING_ROOM"
        UserAvailabilityReason.ON_A_CALL -> "ON_A_CALL"
        UserAvailabilityReason.SIGNED_OUT -> "SIGNED_OUT"
        else -> null
    }
}
