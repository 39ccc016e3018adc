/*
 * Result of a confirmation: either success, or failure with an optional cause.
 */
package com.elravia.telemed.core.base.presentation.view_model

sealed class ConfirmationViewState {

    class Success : ConfirmationViewState()

    class Error(val error: Throwable? = null) : ConfirmationViewState()
}
