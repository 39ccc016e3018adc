package com.elravia.telemed.components.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.elravia.telemed.components.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Button that shows an animated GIF loader in its end compound-drawable slot while disabled and
 * restores its original end drawable when enabled. init() runs from the FemiButton constructors:
 * it saves the drawable set from XML and loads the GIF, sizing it to match. setEnabled then
 * chooses which of the two drawables to display.
 */
public class ProgressFemiButton extends FemiButton {

    /**
     * Index into getCompoundDrawablesRelative(), whose order is start, top, end, bottom, so 2 is
     * the end slot; as a compile-time constant it is already usable when init runs during the
     * superclass constructor.
     */
    private final int RIGHT = 2;
    private Drawable defaultDrawable;
    private Drawable loadingDrawable;

    public ProgressFemiButton(Context context) {
        super(context);
    }

    public ProgressFemiButton(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressFemiButton(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Read after super.init() so it captures the end drawable the XML attributes set, or null
        // if none was given.
        defaultDrawable = getCompoundDrawablesRelative()[RIGHT];
        try {
            loadingDrawable = new GifDrawable(getResources(),
                    R.drawable.submit_loader);
            // setCompoundDrawablesRelative draws with each drawable's existing bounds, so the
            // loader needs bounds: the original icon's when present, otherwise its own intrinsic
            // size.
            if (defaultDrawable != null) {
                loadingDrawable.setBounds(defaultDrawable.getBounds());
            } else {
                loadingDrawable.setBounds(0,
                        0,
                        loadingDrawable.getIntrinsicWidth(),
                        loadingDrawable.getIntrinsicHeight());
            }
        } catch (IOException ignore) {
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // With the loader present, enabled shows defaultDrawable and disabled shows the loader;
        // the start, top and bottom slots are cleared on every call.
        this.setCompoundDrawablesRelative(null,
                null,
                enabled && loadingDrawable != null ? defaultDrawable : loadingDrawable,
                null);
    }
}
