/*
 * Loads four Noto Sans typefaces from assets once and maps Android style constants to them.
 * getInstance() creates the shared instance on first use. Later calls return that instance and
 * ignore their Context argument.
 */
package com.elravia.telemed.components.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    private static volatile FontManager instance;

    private Typeface regularFont;
    private Typeface boldFont;
    private Typeface italicFont;
    private Typeface boldItalicFont;

    /**
     * Every font is read here, so getFont() only returns stored references.
     */
    private FontManager(Context ctx) {
        regularFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/notosans_regular.ttf");
        boldFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/notosans_bold.ttf");
        italicFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/notosans_italic.ttf");
        boldItalicFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/notosans_bolditalic.ttf");
    }

    public static FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }
        return instance;
    }

    /**
     * Expects a Typeface style constant: NORMAL, BOLD, ITALIC or BOLD_ITALIC, which are 0 to 3.
     * Any other code, such as 7, falls back to the regular font instead of failing.
     */
    public Typeface getFont(int fontCode) {
        switch (fontCode) {
            case Typeface.NORMAL:
                return getRegularFont();
            case Typeface.BOLD:
                return getBoldFont();
            case Typeface.ITALIC:
                return getItalicFont();
            case Typeface.BOLD_ITALIC:
                return getBoldItalicFont();
            default:
                return getRegularFont();
        }
    }

    private Typeface getRegularFont() {
        return regularFont;
    }

    private Typeface getBoldFont() {
        return boldFont;
    }

    private Typeface getItalicFont() {
        return italicFont;
    }

    private Typeface getBoldItalicFont() {
        return boldItalicFont;
    }

}
