package com.elravia.telemed.components.video.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
* Make a DraggableVideoLayout stick to the top of a snackbar
*/
class DraggableLayoutUpBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<DraggableVideoLayout>(context, attrs) {
    constructor(context: Context) : this(context, null)

    private var childOffset: Float = 0.toFloat()
    private var lastDependencyTranslation: Float = 0.toFloat()

    /**
     * Only snackbars move the child; any other dependency is ignored.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: DraggableVideoLayout, dependency: View) = dependency is Snackbar.SnackbarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: DraggableVideoLayout, dependency: View): Boolean {
        // Height of the snackbar above its resting spot, as a negative number. A fully shown 100
        // px snackbar at translationY 0 gives -100; one still 100 px below gives 0. Never
        // positive.
        val dependencyTranslation = minOf(0f, (dependency.translationY - dependency.height))

        // While the user drags, the snackbar never moves the child. Only the snackbar position is
        // tracked, and any stored displacement is dropped.
        if (child.isInDragMode) {
            childOffset = 0f
            lastDependencyTranslation = dependencyTranslation
            return true
        }

        // The snackbar is rising past the child, so push the child up to the snackbar's top.
        // childOffset collects the (negative) push, e.g. child at -20 and snackbar top at -100
        // adds -80.
        if (dependencyTranslation < lastDependencyTranslation && dependencyTranslation - child.translationY < 0) {
            childOffset += dependencyTranslation - child.translationY
            child.translationY = dependencyTranslation
        }

        if (dependencyTranslation > lastDependencyTranslation) {
            // The snackbar is being closed. If the child was already displaced by the dragged
            // snackbar, we need to move it back until we catch up with the current snackbar.
            // Since we know we have childOffset distance between our view position
            // and the snackbar's translationY, we can bring our child down
            // by either as much is left (lastDependencyTranslation - dependencyTranslation)
            // or all the way to where the snackbar is currently riding (childOffset)
            if (lastDependencyTranslation != child.translationY) {
                // When the view was dragged, the dependent snackbar does not match
                // its animation anymore for the last step, so we reset the variables here
                // to avoid over-compensating.
                childOffset = 0f
                lastDependencyTranslation = dependencyTranslation
                return true
            }

            if (childOffset < 0) {
                var gap = lastDependencyTranslation - dependencyTranslation
                // Both values are negative here, e.g. childOffset -30 and gap -50 leaves 20. Then
                // only the 30 still owed is given back.
                if (childOffset - gap > 0) {
                    // the remaining offset is smaller than the gap,
                    // so only close the remaining offset.
                    gap = childOffset
                }

                // Put child down
                child.translationY = child.translationY - gap
                // and reduce remaining distance
                childOffset -= gap
            }
        }

        // Always recorded, so the next call can tell rising from falling.
        lastDependencyTranslation = dependencyTranslation
        return true
    }
}
