@file:JvmName("ContractMapperKt")

package com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.type.ConversationType

// Maps the GraphQL conversation type to its numeric code.
fun ConversationType.getConversationType(): Int {
    // Only VIDEO (0) and AUDIO_EXTERNAL (1) are mapped; any other value throws
    // IllegalStateException.
    return when (this) {
        ConversationType.VIDEO -> 0
        ConversationType.AUDIO_EXTERNAL -> 1
        else -> throw IllegalStateException("Incorrect ConversationType")
    }
}
