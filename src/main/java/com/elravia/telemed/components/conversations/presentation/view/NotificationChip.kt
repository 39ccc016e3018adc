/*
 * Keeps one persistent chip in step with a remote participant's muted audio and video. Each public
 * setter updates one part of the state and then calls invalidate, which shows the chip only when
 * the call is not on hold and something is muted. The message and icon are both chosen by the same
 * order: both muted, then audio only, then video only.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView

class NotificationChip(
    private val notificationChipLt: LinearLayout,
    private val textView: FemiTextView,
    private val icon: ImageView,
    private var participantName: String,
) {
    private var audioMuted: Boolean = false
    private var videoMuted: Boolean = false
    private var isOnHold: Boolean = false

    /**
     * Returns null only when neither is muted. In that case invalidate has already hidden the
     * chip.
     */
    private fun getMessageId(): Int? {
        return when {
            audioMuted && videoMuted -> {
                R.string.VideoConversation_NotificationChip_DisabledAudioVideo
            }
            audioMuted -> {
                R.string.VideoConversation_NotificationChip_DisabledAudio
            }
            videoMuted -> {
                R.string.VideoConversation_NotificationChip_DisabledVideo
            }
            else -> {
                null
            }
        }
    }

    private fun getIconId(): Int? {
        return when {
            audioMuted && videoMuted -> {
                R.drawable.ic_audio_video_disabled_white_12
            }
            audioMuted -> {
                R.drawable.ic_audio_mute_fill_white_12
            }
            videoMuted -> {
                R.drawable.ic_vid_cam_off_fill_white_12
            }
            else -> {
                null
            }
        }
    }

    fun setOnHold(onHold: Boolean) {
        this.isOnHold = onHold
        invalidate()
    }

    /**
     * The video argument sets videoMuted and isMuted sets audioMuted. For example, (true, false)
     * shows the disabled-video message.
     */
    fun onRemoteStatusChanged(video: Boolean, isMuted: Boolean) {
        this.videoMuted = video
        this.audioMuted = isMuted
        invalidate()
    }

    fun updateParticipantName(name: String) {
        this.participantName = name
        invalidate()
    }

    /**
     * When the chip is hidden, text and icon are left as they were. They are refreshed the next
     * time it is shown, so a name change while hidden still takes effect then.
     */
    private fun invalidate() {
        val showChip = isOnHold.not()
                && (audioMuted || videoMuted)

        notificationChipLt.visibility = if (showChip) View.VISIBLE else View.GONE
        if (showChip.not()) {
            return
        }

        val message = getMessage()
        if (message != null) {
            textView.text = message
        }

        val iconId = getIconId()
        if (iconId != null) {
            icon.setImageResource(iconId)
        }
    }

    /**
     * Public. It ignores hold state and gives the name-formatted message whenever something is
     * muted.
     */
    fun getMessage(): String? {
        val messageId = getMessageId()
        return if (messageId == null) {
            null
        } else {
            notificationChipLt.resources.getString(messageId, participantName)
        }
    }
}
