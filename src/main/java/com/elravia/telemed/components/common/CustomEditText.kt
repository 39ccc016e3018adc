package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that can be made read-only without the greyed look of a disabled view: with
 * customEnabled false it takes no focus and no input, but keeps its colours and scrolls.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var customEnabled: Boolean = true
        set(value) {
            field = value
            isFocusable = value
            isFocusableInTouchMode = value
            isCursorVisible = value
            isLongClickable = value
            if (!value) {
                clearFocus()
            }
        }
}
