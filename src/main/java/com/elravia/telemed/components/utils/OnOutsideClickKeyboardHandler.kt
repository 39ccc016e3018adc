/*
 * Hides the soft keyboard and clears focus when a tap lands outside a tracked view. The host
 * forwards each MotionEvent to onTouchEvent. On ACTION_UP, the views to test come from the
 * registered provider, or from its focused view when the list is empty. handleEvent tests each one
 * against a padded screen rectangle. MOVE events counted since the last UP tell a drag from a tap.
 */
package com.elravia.telemed.components.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.elravia.telemed.components.hideKeyboard

class OnOutsideClickKeyboardHandler {
    private var moveCount: Int = 0
    private val outRect = Rect()
    private var provider: OnOutsideClickViewProvider? = null
    /**
     * Matches exact runtime classes, so subclasses do not match; an empty list lets every view
     * qualify.
     */
    private var classes = mutableListOf<Class<*>>()

    fun registerProvider(provider: OnOutsideClickViewProvider) {
        this.provider = provider
    }

    fun restrictOnlyToClasses(vararg classes: Class<*>) {
        this.classes.addAll(classes)
    }

    fun onTouchEvent(event: MotionEvent) {
        provider?.let { currentProvider ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> moveCount++

                MotionEvent.ACTION_UP -> {
                    val viewsToHandle = currentProvider.getViewsToHandle()
                    if (viewsToHandle.isNotEmpty()) {
                        viewsToHandle.forEach { view ->
                            handleEvent(view, event)
                        }
                    } else {
                        currentProvider.getFocusedView()?.let { view ->
                            handleEvent(view, event)
                        }
                    }
                    // Reset after every UP, handled or not, so each gesture counts only its own
                    // moves.
                    moveCount = 0
                }
                else -> {}
            }
        }
    }

    private fun handleEvent(view: View, event: MotionEvent): Boolean {
        outRect.setEmpty()
        view.getGlobalVisibleRect(outRect)

        // Pads the hit area by 80 px sideways and 10 px vertically: a view spanning x 100..300
        // keeps the keyboard for touches from 20 to 380.
        outRect.right += 80
        outRect.left -= 80
        outRect.top -= 10
        outRect.bottom += 10

        // A gesture with more than 10 moves is treated as a drag and leaves focus alone.
        if ((classes.isEmpty() || classes.contains(view.javaClass)) && !outRect.contains(event.rawX.toInt(), event.rawY.toInt())
            && moveCount <= 10) {

            view.hideKeyboard()
            view.clearFocus()
            return true
        }
        return false
    }
}
