/*
 * Radio button that replaces its typeface with the FontManager font matching its current style.
 * init() runs last in each constructor, after the superclass has read XML attributes, so a style
 * set in layout XML carries over to the new font.
 */
package com.elravia.telemed.components.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.elravia.telemed.components.utils.FontManager;

public class FemiRadioButton extends AppCompatRadioButton {

    public FemiRadioButton(Context context) {
        super(context);
        init();
    }

    public FemiRadioButton(Context context,
                           AttributeSet attrs) {
        super(context,
                attrs);
        init();
    }

    public FemiRadioButton(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        // A null typeface falls back to the default style, so getFont is never passed a style read
        // from a null object.
        int style = getTypeface() == null ? Typeface.DEFAULT.getStyle() : getTypeface().getStyle();
        setTypeface(FontManager.getInstance(getContext())
                .getFont(style));
    }
}
