/*
 * Turns a RelativeLayout into a view that the user can drag after a long press, clamped to stay
 * inside its parent and between its top margin and its laid-out position. Touches go to a
 * GestureDetector until its long-press callback records an anchor and sets isInDragMode. After
 * that, MOVE events set translationX and translationY directly from the finger's distance to that
 * anchor. UP or CANCEL ends the drag and drops the elevation. DraggableLayoutUpBehavior reads
 * isInDragMode so it can stop pushing the view along with a snackbar while the user is dragging
 * it.
 */
package com.elravia.telemed.components.video.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import com.elravia.telemed.components.utils.pix

class DraggableVideoLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val gestureDetector: GestureDetector

    private var startX = 0F
    private var startY = 0F
    private var translationStartX = 0F
    private var translationStartY = 0F

    var isInDragMode = false
        private set

    var touchable: Boolean = true

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes this view claim the gesture, so it keeps
            // receiving the later events that long-press and tap detection need.
            override fun onDown(event: MotionEvent) = true

            override fun onLongPress(event: MotionEvent) {
                // Raw screen coordinates are used, so the anchor does not shift as the view's own
                // translation changes during the drag.
                startX = event.rawX
                startY = event.rawY
                translationStartX = translationX
                translationStartY = translationY
                isInDragMode = true

                setViewElevated(true)
                scaleInOut()
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // A tap outside drag mode is forwarded to the click listener.
                callOnClick()
                return super.onSingleTapUp(e)
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true swallows every event, so a non-touchable view can neither be dragged nor
        // clicked.
        if (!touchable) {
            return true
        }

        val consumed: Boolean
        val action = event?.actionMasked

        // UP (or a CANCEL, e.g. a parent taking the gesture) ends the drag before the drag branch
        // runs, so the release itself is consumed without moving the view.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isInDragMode = false
            setViewElevated(false)
        }

        if (isInDragMode) {
            if (event != null && action == MotionEvent.ACTION_MOVE) {
                // The new translation is the start translation plus the finger's movement. For
                // example, starting at translationY 0 and moving the finger 40 px up gives targetY
                // -40.
                val targetX = translationStartX + (event.rawX - startX)
                val targetY = translationStartY + (event.rawY - startY)
                val headerHeight = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
                // This is the translation that puts the view's top edge at its top margin. With
                // top 600 and topMargin 80, minY is -520, so translationY is kept within -520..0.
                val minY = headerHeight - top

                // keep the view inside the parent's width
                translationX = when {
                    left + targetX <= 0 -> -left.toFloat()
                    right + targetX >= (parent as View).width -> (parent as View).width.toFloat() - right
                    else -> targetX
                }

                // keep the view between the top margin and its original position
                translationY = when {
                    targetY <= minY -> minY.toFloat()
                    targetY >= 0 -> 0f
                    else -> targetY
                }
            }

            // Every event is consumed during a drag, so super never sees it and no click fires.
            consumed = true
        } else {
            consumed = gestureDetector.onTouchEvent(event)
        }

        return consumed || super.onTouchEvent(event)
    }

    private fun setViewElevated(elevated: Boolean) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Raising the elevation and using the bounds outline casts a shadow while the view is
            // being dragged. On older API levels nothing changes.
            elevation = if (elevated) pix(context, 10f) else 0f
            outlineProvider = if (elevated) ViewOutlineProvider.BOUNDS else null
        }
    }

    private fun scaleInOut() {
        // Scales the view up to 1.1 over 150 ms and then back to 1 over another 150 ms, as
        // feedback that drag mode has started.
        this.animate()
                .scaleX(1.1f).scaleY(1.1f).setDuration(150).withEndAction {
                    this.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                }
                .start()
    }
}
