/*
 * Text view that uses FontManager fonts matched to its style and can add a custom error state to
 * its drawable state. setError stores the flag and triggers a drawable-state refresh;
 * onCreateDrawableState then appends R.attr.state_error while the flag is true, so state-list
 * backgrounds or text colours can react to it.
 */
package com.elravia.telemed.components.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.utils.FontManager;

public class FemiTextView extends AppCompatTextView {

    private boolean error = false;

    public FemiTextView(final Context context) {
        super(context);
        init();
    }

    public FemiTextView(final Context context,
                        final AttributeSet attrs) {
        super(context,
                attrs);
        init();
    }

    public FemiTextView(final Context context,
                        final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        int style = getTypeface() == null ? Typeface.DEFAULT.getStyle() : getTypeface().getStyle();
        setTypeface(FontManager.getInstance(getContext())
                .getFont(style));
    }

    public void setError(boolean error) {
        this.error = error;
        // Without this refresh, the new flag would not show until some other state change rebuilt
        // the drawable state.
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot in the array the superclass returns; mergeDrawableStates writes
        // into that free space and would run out of room without it.
        extraSpace += 1;
        final int[] drawableState = super.onCreateDrawableState(extraSpace);

        if (error) {
            mergeDrawableStates(drawableState,
                    new int[]{R.attr.state_error});
        }
        return drawableState;
    }
}
