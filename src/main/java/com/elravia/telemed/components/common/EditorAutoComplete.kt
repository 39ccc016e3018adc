/*
 * Autocomplete text view that opens its suggestion list on focus at any text length and carries an
 * error flag, shown as the custom state_error drawable state. All three constructors install the
 * same focus, dismiss and item-click handling, and the view itself is the item-click listener. The
 * public setOnItemClickListener is empty, so callers cannot replace that listener. Typing or
 * gaining focus clears the error, and picking an item or losing focus hides the keyboard.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.hideKeyboard

/**
 * An autocomplete view that shows the filtered list when it gets focus.
 */
class EditorAutoComplete : AppCompatAutoCompleteTextView, AdapterView.OnItemClickListener {

    /**
     * The setter calls refreshDrawableState so that onCreateDrawableState runs again and adds or
     * drops state_error.
     */
    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Gaining focus with an adapter clears the error and opens the list, and losing focus hides
     * the keyboard; gaining focus without an adapter does nothing.
     */
    constructor(context: Context) : super(context) {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && adapter != null) {
                error = false
                showDropDown()
            } else if (!hasFocus) {
                hideKeyboard()
            }
        }
        super.setOnItemClickListener(this)
        // Each time the popup is dismissed, the adapter is filtered again against the current
        // text.
        setOnDismissListener { this.performFiltering(text, 0) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && adapter != null) {
                error = false
                showDropDown()
            } else if (!hasFocus) {
                hideKeyboard()
            }
        }
        super.setOnItemClickListener(this)
        setOnDismissListener { this.performFiltering(text, 0) }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
        super(context, attrs, defStyle) {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && adapter != null) {
                error = false
                showDropDown()
            } else if (!hasFocus) {
                hideKeyboard()
            }
        }
        super.setOnItemClickListener(this)
        setOnDismissListener { this.performFiltering(text, 0) }
    }

    /**
     * Empty on purpose: outside calls are ignored, and the constructors reach the real setter
     * through super.
     */
    override fun setOnItemClickListener(l: AdapterView.OnItemClickListener?) {}

    /**
     * Always true, so filtering and the dropdown also run on empty text instead of waiting for the
     * default character threshold.
     */
    override fun enoughToFilter() = true

    /**
     * The extra slot leaves room for state_error to be merged.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        return drawableState
    }

    /**
     * Any text change clears the error flag.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        error = false
    }

    /**
     * Dropping focus here also runs the focus listener's keyboard hiding.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        clearFocus()
        hideKeyboard()
    }

    /**
     * When the popup is open, the first Back press only hides the keyboard and is consumed; if no
     * keyboard was hidden, super handles the key.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(findFocus().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
