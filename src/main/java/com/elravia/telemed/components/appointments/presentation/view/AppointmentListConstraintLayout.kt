/*
 * Wraps a ConstraintLayout so that each touch it dispatches first goes to an
 * OnOutsideClickKeyboardHandler, then to the normal child dispatch. At construction the layout
 * registers itself with that handler as the provider of its focused child and of the views listed
 * through handleFocusFor.
 */
package com.elravia.telemed.components.appointments.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elravia.telemed.components.utils.OnOutsideClickKeyboardHandler
import com.elravia.telemed.components.utils.OnOutsideClickViewProvider

class AppointmentListConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    OnOutsideClickViewProvider {

    private val viewsToHandle: MutableList<View> = mutableListOf()

    private var onOutsideClickKeyboardHandler = OnOutsideClickKeyboardHandler()

    override fun getFocusedView(): View = this.focusedChild

    /**
     * Views accumulate across calls. Nothing removes them, and a view passed twice is listed
     * twice.
     */
    fun handleFocusFor(vararg views: View) = viewsToHandle.addAll(views)

    override fun getViewsToHandle(): List<View> {
        return viewsToHandle
    }

    init {
        onOutsideClickKeyboardHandler.registerProvider(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The handler sees the event before the children do, because this call comes ahead of
        // super.dispatchTouchEvent.
        onOutsideClickKeyboardHandler.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
