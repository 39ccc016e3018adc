/*
 * Holds the id that Gson reads from the JSON key conversationId, exposes it as consultationId, and
 * renders it as a labelled string.
 */
package com.elravia.telemed.core.connection.subscriptions.messages

import com.google.gson.annotations.SerializedName

class ParticipantDeclinedConsultation(
        @SerializedName("conversationId")
        val consultationId: String? = null) {

    /**
     * A null id prints as the text null.
     */
    override fun toString(): String {
        return "participantDeclinedConsultation:  {" +
                "    conversationId:" + consultationId +
                "  }"
    }
}
