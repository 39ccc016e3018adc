/*
 * Holds the message, conversationId and appointmentId that Gson reads from a JSON payload under
 * those exact key names.
 */
package com.elravia.telemed.core.connection.subscriptions.messages

import com.google.gson.annotations.SerializedName

class AppointmentStateMessage(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("conversationId")
    val conversationId: String? = null,

    @SerializedName("appointmentId")
    val appointmentId: String? = null
)
