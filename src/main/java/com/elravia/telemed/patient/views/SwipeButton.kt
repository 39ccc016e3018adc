/*
 * Lays out a sliding image button and an animated arrow hint, and calls a click listener when the
 * user drags the button most of the way across the view. The swipe direction is fixed once, at the
 * first pre-draw, from a styled attribute combined with the view's layout direction. That
 * direction sets where the button is anchored, where the hint sits, and which of two touch
 * listeners is installed. Drags move the button's x and update its alpha. On release the button
 * either animates to targetPosition, after the listener is called and touches are disabled, or
 * back to initialX. An optional gesture detector makes a single tap do the same forward action.
 */
package com.elravia.telemed.patient.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout

import com.elravia.telemed.patient.R

import kotlin.math.abs
import kotlin.properties.Delegates

class SwipeButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The ordinals matter: the direction is picked as values()[sum % 2], so Ltr must stay at index
     * 0 and Rtl at index 1.
     */
    enum class SwipeDirection {
        Ltr,
        Rtl
    }

    private val slidingButton: ImageView

    /**
     * The button's rest x, read after the first layout; moveButtonBack returns the button here.
     */
    private var initialX: Float = 0f
    /**
     * The x where moveButtonForward stops: for Ltr, the view width minus the button width (400 -
     * 80 = 320); for Rtl, 0.
     */
    private var targetPosition: Float = 0f
    private var swipeDirection: SwipeDirection = SwipeDirection.Ltr

    private var initialButtonWidth: Int = 0

    private var buttonDrawable: Drawable? = null

    /**
     * When false, both touch listeners consume every event and do nothing. It is cleared by a
     * successful swipe or a null listener, and set again by assigning a non-null listener.
     */
    private var active = true
    /**
     * The callbacks run only when the value actually changes, so setting the same value twice does
     * not restart the hint fade.
     */
    private var dragging: Boolean by Delegates.observable(false) { _, oldValue: Boolean, newValue: Boolean ->
        if (newValue != oldValue) {
            if (newValue) onStartDragging() else onStopDragging()
        }
    }

    private val arrowHint: ImageView
    /**
     * Stays null unless the third styled attribute is true; a null detector makes the `== true`
     * test fail, so events go on to the swipe handling.
     */
    private var gestureDetector: GestureDetector? = null

    var listener: View.OnClickListener? = null
        set(value) {
            field = value
            active = value != null
        }

    init {
        // Attaching to this layout adds the children before findViewById looks them up below.
        LayoutInflater.from(context).inflate(R.layout.swipable_button, this, true)
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SwipeButton, 0, 0)
        var attrDirection = 0
        try {
            // The styleable indexes are read as follows: 0 is a drawable resource (0 means none,
            // so the image stays null), 1 is the direction, and 2 enables tap handling.
            val resId = styledAttributes.getResourceId(0, 0)
            if (resId != 0) {
                buttonDrawable = ContextCompat.getDrawable(getContext(), resId)
            }

            attrDirection = styledAttributes.getInt(1, 0)
            if (styledAttributes.getBoolean(2, false)) {
                initGestureListener()
            }
        } finally {
            // In finally, so the TypedArray is recycled even if a lookup throws.
            styledAttributes.recycle()
        }

        slidingButton = findViewById(R.id.swipable_image_button)
        slidingButton.setImageDrawable(buttonDrawable)
        arrowHint = findViewById(R.id.hint_arrows)
        (arrowHint.drawable as Animatable?)?.start()

        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                // Removes itself so this block runs once. Example of the pick below: attribute 1
                // in an RTL layout (1) gives (1 + 1) % 2 = 0, which is Ltr. An RTL layout
                // therefore swaps the attribute's direction.
                viewTreeObserver.removeOnPreDrawListener(this)

                // ViewCompat.getLayoutDirection(this) will return the proper system layout direction
                swipeDirection = SwipeDirection.values()[(attrDirection + ViewCompat.getLayoutDirection(this@SwipeButton)) % 2]

                updateButtonLayoutParams()
                updateHintArrowsLayoutParams()
                // Installed on the whole layout, so event x values are in this view's coordinates,
                // not the button's.
                setOnTouchListener(getButtonTouchListener(swipeDirection))

                // The new layout params cause another layout, so x and width are read only after
                // it, once the button sits at its anchored edge.
                doOnNextLayout {
                    initialX = slidingButton.x
                    targetPosition = if (swipeDirection == SwipeDirection.Ltr) {
                        width.toFloat() - slidingButton.width
                    } else {
                        0f
                    }
                }

                // Returning true lets this frame draw.
                return true
            }

        })
    }

    private fun updateButtonLayoutParams() {
        val layoutParams = slidingButton.layoutParams as ConstraintLayout.LayoutParams
        // A copy is changed and assigned back; assigning layoutParams makes the view lay out
        // again. Constraints already in the layout are kept, and one edge anchor is added.
        val params = ConstraintLayout.LayoutParams(layoutParams)
        when (swipeDirection) {
            SwipeDirection.Ltr -> {
                params.leftToLeft = this@SwipeButton.id
            }
            SwipeDirection.Rtl -> {
                params.rightToRight = this@SwipeButton.id
            }
        }
        slidingButton.layoutParams = params
    }

    /**
     * Puts the hint just beside the button on the side it travels toward, and gives the hint the
     * layout direction opposite to the swipe.
     */
    private fun updateHintArrowsLayoutParams() {
        val layoutParams = arrowHint.layoutParams as ConstraintLayout.LayoutParams
        val params = ConstraintLayout.LayoutParams(layoutParams)
        when (swipeDirection) {
            SwipeDirection.Ltr -> {
                params.leftToRight = slidingButton.id
                arrowHint.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            SwipeDirection.Rtl -> {
                params.rightToLeft = slidingButton.id
                arrowHint.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
        arrowHint.layoutParams = params
    }

    private fun updateTransparency() {
        // Example: Ltr with initialX 0 and target 320 gives an area of 320; x = 160 gives a
        // fraction of 0.5 and an alpha of 0.5, x = 40 gives 0.125 and an alpha of 1, and x = 300
        // gives 0.94 and an alpha of 0.2. For Rtl the distance counts down from the area.
        val swipeArea = abs(initialX - targetPosition)
        val traveledDistance = if (swipeDirection == SwipeDirection.Ltr) {
            slidingButton.x
        } else {
            swipeArea - slidingButton.x
        }

        val calcOpacity = traveledDistance / swipeArea
        // Below 20% of the way the button stays opaque; between 20% and 80% the alpha is 1 minus
        // the fraction (0.8 down to 0.2); past 80% it stays at 0.2.
        var opacity: Float = if (calcOpacity < 0.20) {
            1f
        } else if (calcOpacity > 0.80) {
            0.20f
        } else {
            1 - calcOpacity
        }
        if (opacity > 1) {
            opacity = 1f
        }
        slidingButton.alpha = opacity
    }

    private fun onStartDragging() {
        arrowHint.clearAnimation()
        // Starting a new alpha animation through animate() replaces any alpha fade still running,
        // so quick start/stop toggles do not fight.
        arrowHint.animate()
                .alpha(0f)
                .setDuration(200)
                .start()
    }

    private fun onStopDragging() {
        arrowHint.clearAnimation()
        arrowHint.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
    }

    private fun initGestureListener() {
        val simpleGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Calls the listener and animates the button forward, but unlike a swipe release it
            // neither clears active nor hides the hint.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.onClick(this@SwipeButton)
                moveButtonForward()
                return true
            }
        }

        gestureDetector = GestureDetector(context, simpleGestureListener)
    }

    /**
     * The two listeners differ only in their move bounds and in the release test.
     */
    private fun getButtonTouchListener(direction: SwipeDirection): View.OnTouchListener {
        return when (direction) {
            SwipeDirection.Ltr -> object : View.OnTouchListener {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // An inactive button consumes every event without processing it. Otherwise
                    // every event goes to the gesture detector first; if it reports the event
                    // handled, the event is consumed and not processed further.
                    if (!active || gestureDetector?.onTouchEvent(event) == true) return true
                    return when (event.action) {
                        // A drag starts only if the touch lands inside the button's hit rectangle.
                        // Returning false otherwise declines the gesture, so later events of that
                        // touch are not delivered here.
                        MotionEvent.ACTION_DOWN -> {
                            val buttonRect = Rect()
                            slidingButton.getHitRect(buttonRect)
                            if (!dragging && buttonRect.contains(event.x.toInt(), event.y.toInt())) dragging = true
                            dragging
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!dragging) return false
                            // Centres the button under the finger while its centre stays past
                            // initialX plus half its width and its right edge stays inside the
                            // view. Example with width 400, button 80, initialX 0: a finger at 200
                            // gives x = 160; a finger at 30 does not move it.
                            if (event.x > initialX + slidingButton.width / 2 && event.x + slidingButton.width / 2 < width) {
                                slidingButton.x = event.x - slidingButton.width / 2
                            }
                            // Solving case where moving too fast - does not allow to reach the end on touch up
                            if (event.x + slidingButton.width / 2 > width && slidingButton.x + slidingButton.width / 2 < width) {
                                slidingButton.x = width.toFloat() - slidingButton.width
                            }
                            // Solving case where moving too fast - does not allow to reset on touch back
                            if (event.x < slidingButton.width / 2 && slidingButton.x > 0) {
                                slidingButton.x = 0f
                            }
                            updateTransparency()
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            dragging = false
                            initialButtonWidth = slidingButton.width
                            // The right edge must pass 85% of the width. With a width of 400, x =
                            // 270 (edge 350 > 340) succeeds and x = 250 (edge 330) snaps back.
                            if (slidingButton.x + slidingButton.width > width * SWIPE_THRESHOLD) {
                                active = false
                                listener?.onClick(this@SwipeButton)
                                arrowHint.visibility = View.INVISIBLE
                                moveButtonForward()
                            } else {
                                moveButtonBack()
                            }
                            return true
                        }
                        // Snaps back only if a drag was in progress; the event is consumed either
                        // way.
                        MotionEvent.ACTION_CANCEL -> {
                            if (dragging) {
                                dragging = false
                                moveButtonBack()
                            }
                            true
                        }
                        else -> {
                            // Other actions, such as extra pointers, are not consumed.
                            false
                        }
                    }
                }
            }
            SwipeDirection.Rtl -> object : View.OnTouchListener {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (!active || gestureDetector?.onTouchEvent(event) == true) return true
                    return when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val buttonRect = Rect()
                            slidingButton.getHitRect(buttonRect)
                            if (!dragging && buttonRect.contains(event.x.toInt(), event.y.toInt())) dragging = true
                            dragging
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!dragging) return false
                            // If initialX was still 0, the current x becomes the rest position.
                            if (initialX == 0f) {
                                initialX = slidingButton.x
                            }
                            // Example with width 400, button 80, initialX 320: a finger at 200
                            // gives x = 160; a finger at 370 fails the first test (370 < 360 is
                            // false), so the button stays where it is.
                            if (event.x < initialX + slidingButton.width / 2 && event.x - slidingButton.width / 2 > 0) {
                                slidingButton.x = event.x - slidingButton.width / 2
                            }
                            // Solving case where moving too fast - does not allow to reach the end on touch up
                            if ((event.x - slidingButton.width / 2 < 0) && (slidingButton.x - slidingButton.width / 2 > 0)) {
                                slidingButton.x = 0f
                            }
                            // Solving case where moving too fast - does not allow to reset on touch back
                            if (event.x - slidingButton.width / 2 > initialX) {
                                slidingButton.x = initialX
                            }
                            updateTransparency()
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            dragging = false
                            initialButtonWidth = slidingButton.width
                            // The button's x must drop below 15% of the width: with a width of
                            // 400, x < 60.
                            if (slidingButton.x < width - width * SWIPE_THRESHOLD) {
                                active = false
                                listener?.onClick(this@SwipeButton)
                                arrowHint.visibility = View.INVISIBLE
                                moveButtonForward()
                            } else {
                                moveButtonBack()
                            }
                            return true
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            if (dragging) {
                                dragging = false
                                moveButtonBack()
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

    private fun moveButtonBack() {
        // A 50 ms animation back to initialX; updateTransparency on each frame brings the alpha
        // back toward 1.
        val animator = ValueAnimator.ofFloat(slidingButton.x, initialX)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            slidingButton.x = animator.animatedValue as Float
            updateTransparency()
        }
        animator.duration = 50
        animator.start()
    }

    private fun moveButtonForward() {
        // When the 50 ms move ends, the alpha fades back to 1 over 200 ms, undoing the 0.2 that
        // updateTransparency leaves near the end.
        val animator = ValueAnimator.ofFloat(slidingButton.x, targetPosition)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            slidingButton.x = animator.animatedValue as Float
            updateTransparency()
        }
        animator.duration = 50
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                slidingButton.animate().alpha(1f).setDuration(200).start()
            }
        })
        animator.start()
    }
}
