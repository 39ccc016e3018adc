/*
 * Configures a rounded input field for a person's name: a name hint, start-aligned text, a hidden
 * left image and an enabled clear button. init attaches a watcher that updates the focus state on
 * each edit. While clearing is enabled, the watcher shows the clear image only when the text is
 * non-empty.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login_old.FemiRoundEditText

class GuestNameEditText : FemiRoundEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLeftImageId(): Int = 0

    override fun init(attrs: AttributeSet?) {
        super.init(attrs)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every edit, including programmatic setText, so a prefilled name also shows
            // the clear image.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setFocusedIfNeeded()
                if (isClearEnabled) {
                    clearImage.visibility =
                            if (s.isNotEmpty()) VISIBLE else GONE
                }
            }
        })

        // The person-name variation tells the keyboard the field holds a name.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME

        editText.setHint(R.string.Multiparticipant_YourName_Label)
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        setLeftImageVisible(false)
        enableEditTextClear(true)
    }
}
