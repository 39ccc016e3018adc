/*
 * Turns raw channel text into a typed LiveSwitchChannelMessage by looking at the first key of its
 * JSON object and reading the boolean stored under it.
 */
package com.elravia.telemed.components.video.core

import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage.Companion.AUDIO_STATE_MESSAGE
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage.Companion.CONVERSATION_END_MESSAGE
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage.Companion.ON_HOLD_STATE_MESSAGE
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage.Companion.VIDEO_STATE_MESSAGE

import org.json.JSONObject

object LiveSwitchMessageParser {

  fun parse(role: String, userId: String, userName: String, message: String): LiveSwitchChannelMessage? {
    // Malformed JSON throws JSONException, and an empty object makes next() throw. Both exceptions
    // propagate to the caller.
    val jsonObject = JSONObject(message)
    // Only one key is examined, so any further keys in the message are ignored.
    val key = jsonObject.keys().next()
    return when (key) {
      VIDEO_STATE_MESSAGE -> {
        // getBoolean throws JSONException if the value cannot be read as a boolean.
        LiveSwitchChannelMessage.VideoState(role, userId, userName, jsonObject.getBoolean(VIDEO_STATE_MESSAGE))
      }
      AUDIO_STATE_MESSAGE -> {
        LiveSwitchChannelMessage.AudioState(role, userId, userName, jsonObject.getBoolean(AUDIO_STATE_MESSAGE))
      }
      ON_HOLD_STATE_MESSAGE -> {
        LiveSwitchChannelMessage.OnHold(role, userId, userName, jsonObject.getBoolean(ON_HOLD_STATE_MESSAGE))
      }
      // The value is not read for this key, so any value yields EndConversation.
      CONVERSATION_END_MESSAGE -> LiveSwitchChannelMessage.EndConversation
      else -> null
    }
  }

}
