/*
 * Result of a task that returns no data: either finished, or failed.
 */
package com.elravia.telemed.core.base.presentation.view_model

sealed class CompleteViewState {

    class Complete : CompleteViewState()

    class Error(val error: Throwable? = null) : CompleteViewState()
}
