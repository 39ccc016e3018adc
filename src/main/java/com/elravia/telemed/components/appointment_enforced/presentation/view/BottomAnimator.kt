/*
 * Slides a bottom panel up into view or down out of it with a TranslateAnimation and switches its
 * visibility at the right end of the animation. isShown holds the target state, so a repeated call
 * with the same value does nothing.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class BottomAnimator(private val bottomView: View, private val animationDuration: Long = 200L) {

    var isShown = bottomView.visibility == View.VISIBLE

    fun updateBottomPanel(show: Boolean) {
        if (show == isShown) {
            return
        }
        isShown = show
        val parentView = bottomView.parent as? View
        // AT_MOST against the parent's size gives a height even while the view is GONE; with no
        // parent both bounds are 0, so the slide distance is 0.
        bottomView.measure(View.MeasureSpec.makeMeasureSpec(parentView?.width ?: 0, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(parentView?.height
                ?: 0, View.MeasureSpec.AT_MOST))
        val animation = if (show) BottomAnimation.Show(bottomView.measuredHeight.toFloat()) else BottomAnimation.Hide(bottomView.measuredHeight.toFloat())
        animation.duration = animationDuration
        animation.setAnimationListener(object : Animation.AnimationListener {
            // Show becomes visible at its start so the slide-in is seen; Hide goes GONE only at
            // its end so the slide-out stays visible.
            override fun onAnimationStart(animation: Animation?) {
                if (animation is BottomAnimation.Show) {
                    bottomView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (animation is BottomAnimation.Hide) {
                    bottomView.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        bottomView.startAnimation(animation)
    }

    /**
     * Takes Y deltas first and hands them to TranslateAnimation in X-first order; for a 120 px
     * panel Show moves from +120 to 0 and Hide from 0 to +120.
     */
    sealed class BottomAnimation constructor(fromYDelta: Float, toYDelta: Float, fromXDelta: Float, toXDelta: Float) : TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta) {
        class Show(size: Float) : BottomAnimation(size, 0f, 0f, 0f)

        class Hide(size: Float) : BottomAnimation(0f, size, 0f, 0f)
    }
}
