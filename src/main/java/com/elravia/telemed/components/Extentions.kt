/*
 * Kotlin extension helpers for Android views, activities, fragments, resources and text: hiding
 * the soft keyboard, choosing API-level-specific resource calls, converting dp to pixels, fetching
 * tinted drawables, adding RecyclerView dividers and appending coloured text. The functions keep
 * no shared state and can be called in any order. Only a few depend on one another: the Fragment
 * dpToPx overloads delegate to the Context ones, getDrawableTinted goes through the
 * nullable-Context getDrawable, both divider orientations pass through one private helper, and the
 * resource-based addColorText resolves its values and calls the String/ColorInt overload.
 */
package com.elravia.telemed.components

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Uses the root view's window token, so any view in the window can be passed to hide the keyboard.
 */
fun View.hideKeyboard() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(rootView.applicationWindowToken, 0)
    clearFocus()
}

/**
 * Works through whichever view currently has focus; with none, a null token is handed to the input
 * method manager.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    imm.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
}

/**
 * On API 21 and later the drawable is loaded with no theme; older releases use the deprecated
 * one-argument overload.
 */
fun View.setBackground(resourceId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        background = resources.getDrawable(resourceId, null)
    } else {
        @Suppress("DEPRECATION")
        background = resources.getDrawable(resourceId)
    }
}

/**
 * Runs f once, on the next global layout pass after registration, when the view has been measured;
 * the listener removes itself before calling f so later layouts do not run it again.
 */
inline fun View.afterMeasured(crossinline f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

/**
 * Resolves the colour resource without a theme on API 23+, and through the deprecated overload
 * below that.
 */
fun Button.setTextColorExt(@ColorRes colorId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextColor(resources.getColor(colorId, null))
    } else {
        @Suppress("DEPRECATION")
        this.setTextColor(resources.getColor(colorId))
    }
}

/**
 * Derives LTR or RTL from the configuration's primary locale (first entry of the locale list on
 * API 24+), not from the view hierarchy.
 */
val Activity.layoutDirection: Int
    get() = TextUtilsCompat.getLayoutDirectionFromLocale(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales.get(0)
            else resources.configuration.locale
    )

/**
 * Same derivation as the Activity version, reading the configuration straight from Resources.
 */
val Resources.layoutDirection: Int
    get() = TextUtilsCompat.getLayoutDirectionFromLocale(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales.get(0)
            else configuration.locale
    )


/**
 * Scales by display density and truncates: 10 dp at density 2.75 gives 27.5, returned as 27.
 */
fun dpToPx(context: Context, valueInDp: Float): Int {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics).toInt()
}

fun dpToPx(context: Context, valueInDp: Int): Int {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp.toFloat(), metrics).toInt()
}

/**
 * Throws IllegalStateException when the fragment has no context, that is, when it is not attached.
 */
fun Fragment.dpToPx(valueInDp: Float): Int = context?.let { dpToPx(it, valueInDp) } ?: throw IllegalStateException("Cannot convert dp to px on detached fragment")
fun Fragment.dpToPx(valueInDp: Int): Int = context?.let { dpToPx(it, valueInDp) } ?: throw IllegalStateException("Cannot convert dp to px on detached fragment")

/**
 * Returns null for a null receiver; on a non-null Context the platform's member getDrawable is
 * picked instead, since members win over extensions.
 */
fun Context?.getDrawable(drawableResId: Int) = this?.let { ContextCompat.getDrawable(this, drawableResId) }

/**
 * Tints the drawable in place through also and returns that same instance; the colour is looked up
 * only when the drawable resolved.
 */
fun Context?.getDrawableTinted(
        drawableResId: Int,
        tintColorResId: Int,
        porterDufMode: PorterDuff.Mode? = null
): Drawable? {

    // A null context yields null. The tint colour is applied with SRC_IN unless a mode is given.
    return getDrawable(drawableResId)
            ?.also { drawable ->
                this
                        ?.let { ContextCompat.getColor(this, tintColorResId) }
                        ?.let { drawable.setColorFilter(it, porterDufMode ?: PorterDuff.Mode.SRC_IN) }
            }
}

/**
 * Takes the top of the window's visible display frame as the height; with no window the rect stays
 * empty and 0 is returned.
 */
fun FragmentActivity.getStatusBarHeight(): Int {
    val result: Int
    val rect = Rect()
    val window = window
    window?.decorView?.getWindowVisibleDisplayFrame(rect)
    result = rect.top
    return result
}

/**
 * Takes the first letter of each part and upper-cases them; the split limit caps the part count,
 * so the last part holds the rest: "alpha beta gamma" with 2 gives "alpha" and "beta gamma", hence
 * "AB".
 */
fun String.buildAbbreviation(initialLettersNumber: Int) = this
        .trim()
        .split(" ", limit = initialLettersNumber)
        .map { it.first() }
        .joinToString("")
        .toUpperCase()

/**
 * Does nothing without a context; if the drawable cannot be resolved, the decoration is still
 * added with its default divider.
 */
private fun setDecoration(view: RecyclerView, orientation: Int, @DrawableRes drawable: Int, context: Context?) {
    context?.let {
        val did = DividerItemDecoration(context, orientation)
        val drawableFile = ContextCompat.getDrawable(context, drawable)
        drawableFile?.let {
            did.setDrawable(it)
        }
        view.addItemDecoration(did)
    }
}

/**
 * -1 means no divider for that orientation; passing both ids adds two separate decorations,
 * vertical first.
 */
fun RecyclerView.setDividerItemDecoration(@DrawableRes verticalDrawableResId: Int = -1,
                                          @DrawableRes horizontalDrawableResId: Int = -1) {
    if (verticalDrawableResId != -1) {
        setDecoration(this, RecyclerView.VERTICAL, verticalDrawableResId, context)
    }
    if (horizontalDrawableResId != -1) {
        setDecoration(this, RecyclerView.HORIZONTAL, horizontalDrawableResId, context)
    }
}

/**
 * The predicate receives the text, possibly null, and decides whether it is returned or replaced
 * by null.
 */
fun EditText.takeStringIf(predicate: (String?) -> Boolean): String? {
    return this.text?.toString().takeIf { predicate(it) }
}

fun EditText.getString(): String? {
    return this.text?.toString()
}

/**
 * Yields null when the activity is not an AppCompatActivity or has no support action bar set.
 */
fun FragmentActivity.actionBar(): ActionBar? {
    return this
            .takeIf { it is AppCompatActivity }
            ?.let { it as AppCompatActivity }
            ?.let { it.supportActionBar }
}

fun TextView.addColorText(str: String, @ColorInt color: Int) {
    val builder = SpannableStringBuilder()
    // Retrieve the existing text from the TextView and add it to the builder
    val textView = this.text
    // Prior text is kept whatever its type, along with any spans it carries.
    if (textView != null) {
        builder.append(textView)
    }
    // The span starts where the new text begins: with existing "Hi " and str "there", it covers
    // indices 3 to 8.
    val startIndex = builder.length
    builder.append(str)

    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking the colour.
    val endIndex = startIndex + str.length

    // Apply the ForegroundColorSpan to the sequence of characters
    builder.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Set the entire builder as the "text" property of the TextView
    this.text = builder
}

/**
 * Resolves the string and the colour (without a theme) from resources, then delegates to the
 * String overload.
 */
fun TextView.addColorText(@StringRes strRes: Int, @ColorRes colorRes: Int) {
    val str = this.context.resources.getString(strRes)
    @Suppress("DEPRECATION")
    val color = this.context.resources.getColor(colorRes)
    addColorText(str, color)
}
