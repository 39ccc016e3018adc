/*
 * Declares a callback that shows a snack bar from a string resource.
 */
package com.elravia.telemed.components

import androidx.annotation.StringRes

interface SnackBarHandler {
    fun displaySnackBar(@StringRes resId: Int)
}
