/*
 * Shows short-lived chips stacked in a given LinearLayout, one for each hold, audio or video
 * change of a named participant. Each public setter picks an icon and a formatted message from the
 * same flag, builds a chip and appends it. The chip then runs through two chained animators: an
 * alpha fade, and on its end a height collapse that finally removes the view. Every running
 * animator is kept in a shared list so release can stop them. Several chips can be on screen at
 * once, each on its own timer.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView

/**
 * Works only on the given layout and its context and resources. It keeps no per-participant state.
 */
class McuNotificationChips(
    private val mcuChipsLayout: LinearLayout
) {
    /**
     * Holds every running animator so release can stop them; entries are dropped when each ends or on release.
     */
    private val animators = mutableListOf<ValueAnimator>()

    fun setOnHoldState(name: String, onHold: Boolean) {
        showNewMessage(getHoldIconId(onHold), name.getFullMessage(getHoldMessageId(onHold)))
    }

    fun setAudioState(name: String, muted: Boolean) {
        showNewMessage(getAudioIconId(muted), name.getFullMessage(getAudioMessageId(muted)))
    }

    fun setVideoState(name: String, muted: Boolean) {
        showNewMessage(getVideoIconId(muted), name.getFullMessage(getVideoMessageId(muted)))
    }

    /**
     * Listeners are removed before cancel because cancelling a started animator fires
     * onAnimationEnd. That callback would remove entries from animators during this forEach, which
     * would throw ConcurrentModificationException. It would also start new collapse animators. As
     * a result, chips that are still showing stay in the layout.
     */
    fun release() {
        animators.forEach { it.removeAllListeners(); it.cancel() }
        animators.clear()
    }

    /**
     * New chips go to the bottom of the stack and start their fade timer at once.
     */
    private fun showNewMessage(iconResId: Int, message: String) {
        val chip = createChip(iconResId, message)
        mcuChipsLayout.addView(chip)
        chip.makeInvisible()
    }

    private fun createChip(iconResId: Int, message: String): View {
        // The outer frame is the view that is faded, collapsed and removed. It is centred
        // horizontally in the vertical stack.
        val chipContainer = FrameLayout(mcuChipsLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        val chip = LinearLayout(mcuChipsLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // These margins, and the 8 text margin below, are raw pixel values. They are not
                // scaled from dp.
                topMargin = 10
                bottomMargin = 10
            }
            // The fade sets the container's alpha from 1 to 0, so the chip's visible opacity goes
            // from 0.8 down to 0.
            alpha = 0.8f
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.round_notification_chip)
            orientation = LinearLayout.HORIZONTAL
            val hPadding = mcuChipsLayout.context.resources.getDimensionPixelSize(R.dimen.consultation_notification_chip_horizontal_padding)
            val vPadding = mcuChipsLayout.context.resources.getDimensionPixelSize(R.dimen.consultation_notification_chip_vertical_padding)
            setPadding(hPadding, vPadding, hPadding, vPadding)
        }

        val icon = ImageView(mcuChipsLayout.context)
        val textView = FemiTextView(mcuChipsLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 8
            }
            textSize = 13f
            setTextColor(mcuChipsLayout.resources.getColor(R.color.light_white))
            text = message
        }

        icon.setImageResource(iconResId)

        chip.addView(icon)
        chip.addView(textView)
        chipContainer.addView(chip)

        return chipContainer
    }

    private fun View.makeInvisible() {
        val invisibleAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            // Writes alpha on the receiver, the chip container, on each frame.
            addUpdateListener { alpha = it.animatedValue as Float }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    // this@apply is the animator itself. It leaves the list before the collapse
                    // animator is added, so the list holds only running animators.
                    animators.remove(this@apply)
                    hideMessage(this@makeInvisible)
                }
                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationStart(animation: Animator?) = Unit
            })
            // Timeline: visible for 1000 ms, fading for 2000 ms, then the 500 ms collapse, about
            // 3.5 s in total.
            duration = 2000
            startDelay = 1000
        }.also { it.start() }

        animators.add(invisibleAnim)
    }

    private fun hideMessage(view: View) {
        // Height is taken after the fade has ended, when the chip has been laid out. For example,
        // 60 px becomes 30 px halfway through the collapse. Writing a fixed height replaces
        // WRAP_CONTENT, so the chips below slide up smoothly instead of jumping.
        val initialHeight = view.height
        val heightAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                val layoutParams = view.layoutParams
                layoutParams.height = (animatedValue * initialHeight).toInt()
                view.layoutParams = layoutParams
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    animators.remove(this@apply)
                    // Once the height reaches 0 the container is detached, leaving nothing in the
                    // layout.
                    mcuChipsLayout.removeView(view)
                }
                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationStart(animation: Animator?) = Unit
            })
            duration = 500
        }.also { it.start() }

        animators.add(heightAnim)
    }

    /**
     * The receiver string, the participant name, is passed as the format argument of the string
     * resource.
     */
    private fun String.getFullMessage(stringId: Int): String {
        return mcuChipsLayout.resources.getString(stringId, this)
    }

    private fun getAudioMessageId(audioMuted: Boolean): Int {
        return if (audioMuted) {
            R.string.VideoConversation_NotificationChip_DisabledAudio
        } else {
            R.string.VideoConversation_NotificationChip_EnabledAudio
        }
    }

    private fun getAudioIconId(audioMuted: Boolean): Int {
        return if (audioMuted) {
            R.drawable.ic_audio_mute_fill_white_12
        } else {
            R.drawable.ic_mic_white_12dp
        }
    }

    private fun getVideoMessageId(videoMuted: Boolean): Int {
        return if (videoMuted) {
            R.string.VideoConversation_NotificationChip_DisabledVideo
        } else {
            R.string.VideoConversation_NotificationChip_EnabledVideo
        }
    }

    private fun getVideoIconId(audioMuted: Boolean): Int {
        return if (audioMuted) {
            R.drawable.ic_vid_cam_off_fill_white_12
        } else {
            R.drawable.ic_videocam_white_12dp
        }
    }

    private fun getHoldMessageId(onHold: Boolean): Int {
        return if (onHold) {
            R.string.VideoConversation_NotificationChip_CallOnHold
        } else {
            R.string.VideoConversation_NotificationChip_CallResumed
        }
    }

    private fun getHoldIconId(onHold: Boolean): Int {
        return if (onHold) {
            R.drawable.ic_phone_paused_white_12dp
        } else {
            R.drawable.ic_call_white_12dp
        }
    }
}
