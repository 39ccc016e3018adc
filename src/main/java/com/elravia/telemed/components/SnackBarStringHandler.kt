/*
 * Declares a callback that shows a snack bar with a literal message.
 */
package com.elravia.telemed.components

interface SnackBarStringHandler {
    fun displaySnackBar(message: String)
}
