/*
 * Builds snackbars on the given view from strings or string resource ids, optionally with an
 * action. Every overload ends in the String-only one, so all share its view and LENGTH_LONG unless
 * a duration is set afterwards.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Makes snackbars anchored to one view of a screen. Callers show them; an action also dismisses
 * its snackbar when tapped.
 */
class SnackbarManager(private val context: Context?, private val view: View) {

    fun createSnackbar(message: String): Snackbar {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    }

    fun createSnackbar(@StringRes message: Int): Snackbar {
        return createSnackbar(getString(message))
    }

    fun createSnackbar(message: String, actionText: String, action: () -> Unit): Snackbar {
        // The lambda is wrapped in a click listener that ignores the clicked view.
        return createSnackbar(message).setAction(actionText) { action() }
    }

    fun createSnackbar(@StringRes message: Int, @StringRes actionText: Int, action: () -> Unit): Snackbar {
        return createSnackbar(getString(message), getString(actionText), action)
    }

    fun createSnackbar(text: String, action: String, onClickListener: View.OnClickListener): Snackbar {
        return createSnackbar(text).setAction(action, onClickListener)
    }

    fun createSnackbar(@StringRes text: Int, @StringRes action: Int, onClickListener: View.OnClickListener): Snackbar {
        return createSnackbar(getString(text), getString(action), onClickListener)
    }

    /**
     * duration is a Snackbar length constant or a time in milliseconds.
     */
    fun createSnackbar(text: String, action: String, onClickListener: View.OnClickListener, duration: Int): Snackbar {
        // setDuration runs after setAction and replaces the LENGTH_LONG set by the base overload.
        return createSnackbar(text, action, onClickListener).setDuration(duration)
    }

    private fun getString(@StringRes resId: Int): String {
        // Resources resolve through the passed context, or through the view's context when that is
        // null.
        return (context ?: view.context).getString(resId)
    }
}
