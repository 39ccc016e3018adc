/*
 * Turns integer codes into the Apollo GraphQL enum values.
 */
package com.elravia.telemed.components.appointment_create_patient.data.extension

import com.elravia.telemed.apollo.type.ConversationType
import com.elravia.telemed.apollo.type.ParticipantType

/**
 * Only 0 and 1 are accepted; any other code, for example 2, throws IllegalStateException.
 */
fun getApolloParticipantType(type: Int): ParticipantType {
    return when (type) {
        0 -> ParticipantType.CUSTOMER
        1 -> ParticipantType.PROVIDER
        else -> throw IllegalStateException("Incorrect ParticipantType")
    }
}

/**
 * The same 0/1 rule applies here.
 */
fun getApolloConversationType(type: Int): ConversationType {
    return when (type) {
        0 -> ConversationType.VIDEO
        1 -> ConversationType.AUDIO_EXTERNAL
        else -> throw IllegalStateException("Incorrect ConversationType")
    }
}
