/*
 * Holds the conversationId that Gson reads from JSON and renders it as a labelled string.
 */
package com.elravia.telemed.core.connection.subscriptions.messages

import com.google.gson.annotations.SerializedName

class ParticipantNotAnswer(
        @SerializedName("conversationId")
        val conversationId: String? = null) {

    /**
     * A null conversationId appears as the text null in the output.
     */
    override fun toString(): String {
        return "participantDeclinedConsultation:  {" +
                "    conversationId:" + conversationId +
                "  }"
    }
}
