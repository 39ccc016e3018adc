/*
 * Mirrors a view horizontally when the current app language, read from the language manager
 * singleton, is not left-to-right; left-to-right languages leave the view untouched.
 */
package com.elravia.telemed.components.utils

import android.view.View
import com.elravia.telemed.core.language.FemiLanguageHelper
import com.elravia.telemed.core.language.FemiLanguageManager

object RightToLeftImageFlipper {
    private fun flipImageHorizontal(view: View) {
        // Sets rather than multiplies the scale, so calling twice keeps the view mirrored instead
        // of restoring it.
        view.scaleX = -1f
    }

    fun flipImageRightToLeftIfNeeded(v: View, imageId: Int) {
        val languageTag = FemiLanguageManager.getInstance(null).currentLanguage
        if (FemiLanguageHelper.isLeftToRight(languageTag)) {
            return
        }
        val view = v.findViewById<View>(imageId)
        flipImageHorizontal(view)
    }

    fun flipImageRightToLeftIfNeeded(v: View) {
        val languageTag = FemiLanguageManager.getInstance(null).currentLanguage
        if (FemiLanguageHelper.isLeftToRight(languageTag)) {
            return
        }
        flipImageHorizontal(v)
    }
}
