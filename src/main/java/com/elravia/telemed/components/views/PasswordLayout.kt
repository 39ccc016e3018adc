/*
 * Builds a password field with a show/hide toggle from an inflated layout. The field starts
 * masked. Each tap on the toggle flips isPasswordShown, swaps the transformation method and the
 * toggle's label, and keeps the cursor in place. Text, error and success calls are passed through
 * to the inner edit view. Disabling the layout always returns the field to the masked state.
 */
package com.elravia.telemed.components.views

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.UmmanuEditText

class PasswordLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val passwordEdit: UmmanuEditText
    private val passwordVisibilityToggle: TextView
    private var isPasswordShown = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_text_password, this, true)
        passwordEdit = view.findViewById(R.id.password_edit)
        passwordVisibilityToggle = view.findViewById(R.id.password_visibility)

        // The hint is an optional resource reference, and -1 marks it as absent. The typed array
        // is recycled as soon as the id has been read.
        val ta = context.theme.obtainStyledAttributes(attributeSet, R.styleable.PasswordEditText, 0, 0)
        val hintId = ta.getResourceId(R.styleable.PasswordEditText_hint, -1)
        ta.recycle()
        if (hintId != -1) {
            passwordEdit.setHint(hintId)
        }

        passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
        passwordVisibilityToggle.setOnClickListener {
            isPasswordShown = !isPasswordShown

            // The selection is saved before the transformation method is swapped and restored
            // afterwards, so the cursor stays where the user left it.
            val position = passwordEdit.selectionStart
            if (isPasswordShown) {
                passwordEdit.transformationMethod = null
                passwordVisibilityToggle.setText(R.string.General_Hide)
            } else {
                passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordVisibilityToggle.setText(R.string.General_Show)
            }
            passwordEdit.setSelection(position)
        }
    }

    val text: String get() {
        // If the edit view has no text, this returns an empty string instead of null.
        return passwordEdit.getText()?.toString() ?: ""
    }

    fun setError(error: Boolean) {
        passwordEdit.setError(error)
    }

    fun setSuccess(success: Boolean) {
        passwordEdit.setSuccess(success)
        // A successful field hides the toggle entirely.
        passwordVisibilityToggle.visibility = if (success) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        passwordEdit.isEnabled = enabled
        passwordVisibilityToggle.isEnabled = enabled
        // Disabling the layout masks the text and resets the label. Enabling it again does not
        // bring back the shown state.
        if (!enabled) {
            isPasswordShown = false
            passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordVisibilityToggle.setText(R.string.General_Show)
        }
    }
}
