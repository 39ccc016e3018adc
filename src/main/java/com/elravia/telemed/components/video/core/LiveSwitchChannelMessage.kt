/*
 * Models the control messages sent over the call's channel. Each carries the sender's role, id and
 * name plus one named boolean flag. toString serializes only that flag, as a one-property JSON
 * object, so the sender fields are never part of the text.
 */
package com.elravia.telemed.components.video.core

import com.google.gson.JsonObject

sealed class LiveSwitchChannelMessage(
        val roleString: String,
        val user: String,
        val userName: String,
        val name: String,
        val value: Boolean
) {

    override fun toString(): String {
        // For example, an AudioState with muted true renders as {"audioDisabled":true}.
        return JsonObject().apply {
            addProperty(name, value)
        }.toString()
    }

    class VideoState(role: String, userId: String, guest: String, muted: Boolean) :
            LiveSwitchChannelMessage(role, userId, guest, VIDEO_STATE_MESSAGE, muted)

    class AudioState(role: String, userId: String, guest: String, muted: Boolean) :
            LiveSwitchChannelMessage(role, userId, guest, AUDIO_STATE_MESSAGE, muted)

    class OnHold(role: String, userId: String, guest: String, onHold: Boolean) :
            LiveSwitchChannelMessage(role, userId, guest, ON_HOLD_STATE_MESSAGE, onHold)

    /**
     * EndConversation is a singleton with empty sender fields and a value that is always true.
     */
    object EndConversation :
            LiveSwitchChannelMessage("", "", "", CONVERSATION_END_MESSAGE, true)

    companion object {
        /**
         * LiveSwitchMessageParser matches on these same keys, so changing one changes both the
         * text that is sent and the text that is parsed.
         */
        const val VIDEO_STATE_MESSAGE = "videoDisabled"
        const val AUDIO_STATE_MESSAGE = "audioDisabled"
        const val ON_HOLD_STATE_MESSAGE = "onHold"
        const val CONVERSATION_END_MESSAGE = "consultationEnd"
    }
}
