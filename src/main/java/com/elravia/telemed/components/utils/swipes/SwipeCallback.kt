/*
 * Turns a horizontal swipe on a RecyclerView row into a revealed strip of UnderlayButton objects
 * instead of a dismissal. onSwiped records the row's adapter position and the buttons its view
 * holder supplies. onChildDraw scales the row's movement to the buttons' combined width and paints
 * them into the uncovered space. A touch listener on the RecyclerView sends taps inside the open
 * row through the gesture detector to the buttons, and touches elsewhere restore the row.
 * swipedPos and buttons are the shared state, with -1 meaning no row is open.
 */
package com.elravia.telemed.components.utils.swipes

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    /**
     * Adapter position of the row currently left open, or -1 when none is; the touch listener
     * ignores events while it is negative.
     */
    private var swipedPos = -1
    private var buttons: List<UnderlayButton>? = null
    private lateinit var gestureDetector: GestureDetector
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Every button is offered the tap, but only one whose last drawn region contains the
        // RecyclerView-local point runs its listener; the row is closed whatever was hit.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            buttons?.forEach { btn ->
                btn.onClick(e.x, e.y)
            }
            closeSwipeItems()
            return true
        }
    }

    private val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
            // Losing focus closes the open row and drops its buttons.
            closeSwipeItems()
        }
    }

    /**
     * The listener always returns false, so the RecyclerView and ItemTouchHelper still receive
     * every event.
     */
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPos < 0) {
            return@OnTouchListener false
        }

        // Raw screen coordinates are used because getGlobalVisibleRect also reports screen
        // coordinates.
        val point = Point(e.rawX.toInt(), e.rawY.toInt())

        val swipeViewHolder: RecyclerView.ViewHolder? =
            recyclerView.findViewHolderForAdapterPosition(swipedPos)
        val swipedItem = swipeViewHolder?.itemView
        val rect = Rect()
        // If the row is no longer laid out, the rect stays empty, so every touch counts as outside
        // and the row is reset.
        swipedItem?.getGlobalVisibleRect(rect)

        // DOWN, UP and MOVE all reach the detector, which needs them to confirm a single tap; only
        // y is compared, so any x within the row's band counts as inside.
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            // Touches inside the swiped row go to the buttons, touches elsewhere close it
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(e)
            } else {
                recoverSwipedItem(swipedPos)
                swipedPos = -1
            }
        }
        false
    }

    /**
     * The detector is created before the touch listener is installed because that listener uses
     * it.
     */
    init {
        gestureDetector = GestureDetector(recyclerView.context, gestureListener)
        recyclerView.setOnFocusChangeListener(focusListener)
        recyclerView.setOnTouchListener(onTouchListener)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    /**
     * An earlier open row at another position is rebound first, so at most one row shows its
     * buttons.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val itemPosition = viewHolder.adapterPosition
        if (swipedPos != itemPosition) recoverSwipedItem(swipedPos)

        swipedPos = itemPosition
        // Holders not implementing SwipeableViewHolder leave buttons null, so taps then reach no
        // button.
        buttons =
            (viewHolder as? SwipeableViewHolder)?.getSwipeableButtons(direction)
    }

    /**
     * Asks the adapter to rebind and redraw that row.
     */
    private fun recoverSwipedItem(swipedPos: Int) = recyclerView.adapter?.notifyItemChanged(swipedPos)

    fun closeSwipeItems() {
        buttons = null
        if (swipedPos > -1) {
            recoverSwipedItem(swipedPos)
            swipedPos = -1
        }
    }

    /**
     * The finger must travel 70 % of the row width, before the scaling in onChildDraw, for
     * onSwiped to fire.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Maps the sign of dX to a direction: in LTR a leftward move (dX < 0) is START, and in RTL
        // a rightward move is.
        val swipeDirection = when (recyclerView.layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> if (dX < 0) ItemTouchHelper.START else ItemTouchHelper.END
            View.LAYOUT_DIRECTION_RTL -> if (dX > 0) ItemTouchHelper.START else ItemTouchHelper.END
            else -> throw IllegalStateException("Should never happen")
        }

        val buttons =
            (viewHolder as? SwipeableViewHolder)?.getSwipeableButtons(swipeDirection)

        // With no buttons for this direction, nothing is drawn and super is not called, so the row
        // is not translated.
        if (!buttons.isNullOrEmpty()) {
            val pos = viewHolder.adapterPosition
            val itemView = viewHolder.itemView

            var totalButtonsWidth = 0f
            for (button in buttons) {
                totalButtonsWidth += button.width
            }
            // Scale the swipe so the row moves at most by the total width of its buttons
            val reducedDX = (dX * totalButtonsWidth) / itemView.width

            // For example, two 100 px buttons on a 1080 px row with dX = -540 give reducedDX =
            // -100, and a full swipe of -1080 gives -200.
            drawButtons(
                c,
                itemView,
                buttons,
                pos,
                reducedDX,
                swipeDirection,
                recyclerView.layoutDirection
            )
            // super moves the row by reducedDX rather than dX, so it uncovers exactly the strip
            // the buttons were painted into.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                reducedDX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        // A cancelled swipe snaps back in 50 ms.
        return if (animationType == ItemTouchHelper.ANIMATION_TYPE_SWIPE_CANCEL) 50 else super.getAnimationDuration(
            recyclerView,
            animationType,
            animateDx,
            animateDy
        )
    }

    /**
     * Splits |dX| evenly among the buttons, so each drawn width comes from the swipe distance and
     * not from its own width; index 0 sits at the edge the row moves away from.
     */
    private fun drawButtons(
        c: Canvas,
        itemView: View,
        buffer: List<UnderlayButton>,
        pos: Int,
        dX: Float,
        swipeDirection: Int,
        layoutDirection: Int
    ) {
        buffer.forEachIndexed { index, button ->
            val buttonWidth = abs(dX / buffer.size)
            val offset = index * buttonWidth

            val (rightBound, leftBound) = when (layoutDirection) {
                View.LAYOUT_DIRECTION_LTR -> when (swipeDirection) {
                    ItemTouchHelper.END -> {
                        val left = itemView.left.toFloat() + offset
                        (left + buttonWidth) to left
                    }
                    // For example, dX = -100 with two buttons gives 50 px each: index 0 spans
                    // right-50..right, and index 1 spans right-100..right-50.
                    ItemTouchHelper.START -> {
                        val right = itemView.right.toFloat() - offset
                        right to (right - buttonWidth)
                    }
                    else -> throw IllegalStateException("Unsupported operation")
                }
                // RTL mirrors LTR: END uncovers the right edge and START the left.
                View.LAYOUT_DIRECTION_RTL -> when (swipeDirection) {
                    ItemTouchHelper.END -> {
                        val right = itemView.right.toFloat() - offset
                        right to (right - buttonWidth)
                    }
                    ItemTouchHelper.START -> {
                        val left = itemView.left.toFloat() + offset
                        (left + buttonWidth) to left
                    }
                    else -> throw IllegalStateException("Unsupported operation")
                }
                else -> throw IllegalStateException("Should never happen")
            }
            button.onDraw(
                c,
                RectF(leftBound, itemView.top.toFloat(), rightBound, itemView.bottom.toFloat()),
                pos
            )
        }
    }

    /**
     * Called with ItemTouchHelper.START or END on every draw and once in onSwiped.
     */
    interface SwipeableViewHolder {
        fun getSwipeableButtons(direction: Int): List<UnderlayButton>
    }
}
