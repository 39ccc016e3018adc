/*
 * Animates a view's width or height from startSize to targetSize by rewriting its layout params on
 * each frame and requesting a new layout. The horizontal flag picks the dimension and increase
 * picks the formula, although both formulas give the same linear value. Height is kept at a
 * minimum of 1 pixel; width is not clamped.
 */
package com.elravia.telemed.components.login_old;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that resizes a view's width or height
 */
public class ResizeElementAnimation extends Animation {
    private final View view;

    private final int targetSize;
    private final int startSize;
    private boolean increase = true;
    private boolean horizontal = false;

    public ResizeElementAnimation(View view, int startSize, int targetSize, boolean horizontal) {
        super();
        this.view = view;
        this.targetSize = targetSize;
        this.startSize = startSize;
        this.horizontal = horizontal;

        // Equal sizes count as increasing.
        this.increase = startSize <= targetSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if(horizontal) {
            if(increase) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // For example, from 100 to 300 at progress 0.5, this gives 100 + 200 × 0.5 = 200.
                layoutParams.width = (int) (startSize + (targetSize - startSize) * interpolatedTime);
            }
            else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) (startSize - (startSize - targetSize) * interpolatedTime);
            }
        }
        else {
            if(increase) {
                int value = (int) (startSize + (targetSize - startSize) * interpolatedTime);
                // For example, shrinking from 200 to 0 gives 0 at the end, which is clamped to 1
                // so the view stays in the layout.
                view.getLayoutParams().height = value > 0 ? value : 1;
            }
            else {
                int value = (int) (startSize - (startSize - targetSize) * interpolatedTime);
                view.getLayoutParams().height = value > 0 ? value : 1; //this allow UI keep last pixel in view
            }
        }

        // Setting the params alone does not relayout the view, so each frame requests a layout.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
