/*
 * EditText used inside EditTextLayout, which writes its state bit mask; onCreateDrawableState
 * turns ERROR and SUCCESS into state_error and state_success. From EditFieldState XML attributes
 * it reads clearOnError and can install a SpacesInputFilter for grouped entry. The filter is
 * paired with a watcher that trims whitespace from the text.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.elravia.telemed.components.R

/**
 * The inner EditText of EditTextLayout
 */
class InnerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * Bit mask of EditTextLayout.ERROR and SUCCESS, where 0 means neither is set.
     */
    var state = 0
    var clearOnError = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EditFieldState, 0, 0
        ).apply {
            // -1 means the attribute is absent, so no filter or watcher is installed; a missing
            // separator becomes ' ', and a missing total length gives -1, which the filter treats
            // as no maximum.
            val groupInput = getInt(R.styleable.EditFieldState_groupInput, -1)
            if (groupInput != -1) {
                val groupTotalLength = getInt(R.styleable.EditFieldState_groupTotal_length, -1)
                val groupSeparator = getString(R.styleable.EditFieldState_groupSeparator)?.first() ?: ' '
                // Assigning filters replaces any filters set earlier, such as one from XML
                // maxLength.
                filters = arrayOf(
                        SpacesInputFilter(
                                groupInput,
                                space = groupSeparator,
                                max = groupTotalLength
                        )
                )

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Text ending in whitespace, e.g. "1234 " after a backspace, is trimmed to
                        // "1234" with the cursor at the end; the nested setText re-enters this
                        // watcher, which stops because the text no longer ends in whitespace.
                        if (s != null && s.length > 0 && s.last().isWhitespace()) {
                            val newText = s.toString().trim()
                            setText(newText)
                            setSelection(newText.length)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
            // Read even when no grouping is configured, before the typed array is recycled.
            clearOnError = getBoolean(R.styleable.EditFieldState_clearOnError, false)
            recycle()
        }
    }

    /**
     * Two extra slots cover the case where both custom states are merged.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (state and EditTextLayout.ERROR == EditTextLayout.ERROR) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        if (state and EditTextLayout.SUCCESS == EditTextLayout.SUCCESS) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_success))
        }
        return drawableState
    }
}
