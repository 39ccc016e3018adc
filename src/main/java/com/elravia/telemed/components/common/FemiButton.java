/*
 * Button that swaps its typeface for one from FontManager while keeping the original style (bold,
 * italic and so on). Every constructor calls init() after the superclass has applied XML
 * attributes, so the style read there already reflects android:textStyle.
 */
package com.elravia.telemed.components.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elravia.telemed.components.utils.FontManager;

public class FemiButton extends AppCompatButton {

    public FemiButton(final Context context) {
        super(context);
        init();
    }

    public FemiButton(final Context context,
                      final AttributeSet attrs) {
        super(context,
                attrs);
        init();
    }

    public FemiButton(final Context context,
                      final AttributeSet attrs,
                      final int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);
        init();
    }

    /**
     * Protected so subclasses can extend setup; an override runs from these constructors before
     * the subclass's own field initializers, so it may only depend on constants or on fields it
     * assigns itself.
     */
    @SuppressLint("WrongConstant")
    protected void init() {
        // With no typeface set, the style of Typeface.DEFAULT (normal) is used, so getFont always
        // receives a valid style value.
        int style = getTypeface() == null ? Typeface.DEFAULT.getStyle() : getTypeface().getStyle();
        setTypeface(FontManager.getInstance(getContext())
                .getFont(style));
    }
}
