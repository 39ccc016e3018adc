package com.elravia.telemed.components.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that notifies an opened listener before its drop-down opens and delivers selection
 * callbacks itself from setSelection instead of through the framework. Because
 * setOnItemSelectedListener only stores the listener and never passes it to the superclass, the
 * callback in setSelection is the path by which this class delivers selections to that listener.
 */
public class SelectionSpinner extends AppCompatSpinner {
    OnItemSelectedListener onItemSelectedListener;
    OnSpinnerOpenedListener onSpinnerOpenedListener;

    public SelectionSpinner(final Context context,
                            final AttributeSet attrs) {
        super(context,
                attrs);
    }

    @Override
    public boolean performClick() {
        // Called before super.performClick(), so the listener runs before the popup is shown.
        if(onSpinnerOpenedListener != null) {
            onSpinnerOpenedListener.onSpinnerOpened();
        }
        return super.performClick();
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Checked after super.setSelection has applied the position, so selecting the
        // already-selected item still fires; the callback passes null for parent and view and 0
        // for the id, so listeners must not rely on those arguments.
        if (position == getSelectedItemPosition() && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(null,
                    null,
                    position,
                    0);
        }
    }

    @Override
    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnSpinnerOpenedListener(OnSpinnerOpenedListener onSpinnerOpenedListener) {
        this.onSpinnerOpenedListener = onSpinnerOpenedListener;
    }

    public interface OnSpinnerOpenedListener {
        void onSpinnerOpened();
    }
}
