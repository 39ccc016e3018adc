/*
 * pix converts dp to pixels with the context's display metrics, so 16dp at density 2.0 gives 32f.
 * screenWidth reads system metrics without a context.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun pix(context: Context, dips: Float): Float {
    val r = context.resources
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dips,
            r.displayMetrics)
}

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
