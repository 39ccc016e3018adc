/*
 * Carries conversationId, clinicianId and duration, which Gson binds from JSON keys of the same
 * names; duration defaults to zero.
 */
package com.elravia.telemed.core.connection.subscriptions.messages

import com.google.gson.annotations.SerializedName

class EndConsultationMessage(
    @SerializedName("conversationId")
    val conversationId: String? = null,

    @SerializedName("clinicianId")
    val clinicianId: String? = null,

    @SerializedName("duration")
    val duration: Long = 0
)
