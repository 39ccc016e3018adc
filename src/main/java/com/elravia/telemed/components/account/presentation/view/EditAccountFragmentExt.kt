/*
 * Helpers for the text fields of an account editing screen: tap handling that clears a field when
 * its trailing icon is tapped, error text shown on the enclosing TextInputLayout, clear-icon
 * visibility and enabled styling, plus PNG data-URI encoding and phone digit stripping. listen()
 * ties these together: its text-change subscription shows or hides the clear icon and removes any
 * error on the next edit, so an error set by setErrorStringRes lasts only until the user types.
 * The caller owns the returned Disposable. setEditable and setErrorText both set the background,
 * so whichever runs last decides it.
 */
package com.elravia.telemed.components.account.presentation.view

import android.graphics.Bitmap
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.elravia.telemed.components.R
import com.elravia.telemed.components.addColorText
import com.elravia.telemed.components.getString
import com.elravia.telemed.components.setBackground
import com.elravia.telemed.core.language.FemiLanguageManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream

/**
 * Makes the field non-typeable by removing its key listener. On finger-up, a tap in the trailing
 * icon area clears any text; any other tap runs block at most once per 800 ms. Always returns
 * true, so the view's own touch handling never runs.
 */
internal inline fun TextInputEditText.setBirthdateClickListener(crossinline block: (TextInputEditText) -> Unit) {
    keyListener = null
    setOnTouchListener(object : View.OnTouchListener {
        // Time of the last accepted tap in ms; 0 means none yet, so the first tap always passes.
        private var lastUp: Long = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Read on every touch, so a direction change is seen without registering again (listen
            // reads it only once).
            val isCurrentLanguageLTR = FemiLanguageManager.getInstance(context).isCurrentLanguageLTR

            if (event.action == MotionEvent.ACTION_UP) {
                // In LTR the icon area is x ≥ width − compoundPaddingRight; in RTL it is x ≤ left
                // padding + right padding + end drawable width, e.g. 16 + 56 + 20 gives x ≤ 92.
                val clearIconPressed =

                    event.action == MotionEvent.ACTION_UP &&
                            (
                                    (isCurrentLanguageLTR &&
                                            event.x >= (this@setBirthdateClickListener.width - compoundPaddingRight)) ||

                                            (!isCurrentLanguageLTR &&
                                                    event.x <= (this@setBirthdateClickListener.compoundPaddingLeft +
                                                    this@setBirthdateClickListener.compoundPaddingRight +
                                                    (compoundDrawablesRelative[2]?.intrinsicWidth ?: 0)))
                                            )


                // Null text counts as empty.
                val textIsNotEmpty =
                    ((v as TextInputEditText).getString() ?: "").length > 0

                // lastUp moves only on accepted taps: taps at 1000, 1500 and 1900 ms run block at
                // 1000 and 1900, since 500 ms is too soon and 900 ms is not.
                val currentTime = System.currentTimeMillis()

                // A tap on the icon area with empty text falls through to the throttled block like
                // any other tap.
                if (clearIconPressed && textIsNotEmpty){
                    setText("")
                } else if (lastUp == 0L || currentTime - lastUp > 800) {
                    // ignores repeated taps within 800 ms
                    lastUp = currentTime
                    block(v)
                }
            }
            return true
        }
    })
}

/**
 * The resolved string goes through setErrorText, so the error background is applied too.
 */
internal fun TextInputEditText.setErrorStringRes(@StringRes resId: Int) {
    setErrorText(context.getString(resId))
}

/**
 * Text direction is read once, when listen is called. The touch listener returns false, so normal
 * editing goes on after a clear.
 */
internal fun TextInputEditText.listen() : Disposable {
    val isCurrentLanguageLTR = FemiLanguageManager.getInstance(context).isCurrentLanguageLTR


    setOnTouchListener { v, event ->
        val clearIconPressed =

            event.action == MotionEvent.ACTION_UP &&
                    (
                            (isCurrentLanguageLTR &&
                                    event.x >= (this@listen.width - compoundPaddingRight)) ||

                                    (!isCurrentLanguageLTR &&
                                            event.x <= (this@listen.compoundPaddingLeft +
                                            this@listen.compoundPaddingRight +
                                            (compoundDrawablesRelative[2]?.intrinsicWidth ?: 0)))
                                    )


        val textIsNotEmpty =
            ((v as TextInputEditText).getString() ?: "").length > 0
        if (clearIconPressed && textIsNotEmpty){
            setText("")
        }
        false
    }

    // skipInitialValue keeps the text present at subscription from firing, so the icon changes
    // only on the first edit. LATEST keeps just the newest change if the consumer lags, and errors
    // go to an empty handler.
    val disposable = RxTextView.textChanges(this)
        .skipInitialValue()
        .toFlowable(BackpressureStrategy.LATEST)
        .subscribe(
            {
                    // The icon is shown only for non-empty text on an enabled field. The error is
                    // cleared only when one is present, so the background is not reset on every
                    // keystroke.
                    textSequence -> setClearIcon(textSequence.isNotEmpty() && this.isEnabled)
                    if (getErrorText() != null) setErrorText(null)
            },
            {
            }
        )

    return disposable
}

/**
 * Uses the end slot, index 2 of the relative drawables, which is the drawable the touch checks
 * measure; 0 removes it.
 */
private fun TextInputEditText.setClearIcon(isVisible: Boolean) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isVisible) R.drawable.circle_x_filled_gray_20 else 0, 0)
}

/**
 * Looks two parents up for the TextInputLayout and returns null when that view is of another type.
 */
private fun TextInputEditText.getErrorText( ) = (this.parent.parent as? TextInputLayout)?.error?.toString()

/**
 * Null removes the error and restores the gray background; any other string, even an empty one,
 * selects the error background.
 */
private fun TextInputEditText.setErrorText(value: String?) {
    (this.parent.parent as? TextInputLayout)?.error = value
    setBackground(if(value == null) R.drawable.editor_field_bg_gray else R.drawable.editor_field_error_bg)
}

/**
 * A disabled field gets the lighter background and loses the clear icon; an enabled one shows the
 * icon only when it has text.
 */
fun TextInputEditText.setEditable(editable: Boolean) {
    isEnabled = editable
    setBackground(if (editable) R.drawable.editor_field_bg_gray  else R.drawable.editor_filed_bg_light_gray)
    setClearIcon(editable && (this.getString() ?: "").length > 0)
}

/**
 * PNG is lossless, so the quality of 100 has no effect. NO_WRAP keeps the base64 text on one line,
 * which the data URI needs.
 */
internal fun Bitmap.encodeBase64String(): String {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    val base64String = Base64.encodeToString(outputStream.toByteArray(),Base64.NO_WRAP)
    return "data:image/png;base64,$base64String"
}

/**
 * Appends the localized optional label in parentheses, after a space, in medium grey.
 */
internal inline fun TextView.addOptionalSuffix() {
    addColorText(" (${context.resources.getString(R.string.General_Optional)})", context.resources.getColor(R.color.medium_grey))
}


/**
 * Removes every non-digit, e.g. "+44 20 7946 0000" becomes "442079460000".
 */
internal inline fun String.getFormattedPhoneNumber(): String{
    return this.replace("\\D+".toRegex(), "")
}

/**
 * The plus is added only when some digits remain, so input without digits gives "".
 */
internal fun String.getFormattedPhoneNumberWithPlusSign(): String {
    val formattedNumber = getFormattedPhoneNumber()
    return if (formattedNumber.isNotEmpty())
        "+$formattedNumber"
    else formattedNumber
}
