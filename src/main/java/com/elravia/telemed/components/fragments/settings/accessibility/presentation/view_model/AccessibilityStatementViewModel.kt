/*
 * Fetches the accessibility statement text through the use case and passes it to the screen
 * through a live event. Results arrive only through the observer given to execute. On success, the
 * text is posted. On failure, the message is only logged. The use case is disposed when the view
 * model is cleared.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor.GetAccessibilityStatementUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class AccessibilityStatementViewModel @Inject constructor(private val getAccessibilityStatementUseCase: GetAccessibilityStatementUseCase) :
    ViewModel() {

    private val logger: Logger = FemiLogger.getLogger(AccessibilityStatementViewModel::class.java)

    /**
     * This is the only output of the class. It is updated only after a fetch succeeds.
     */
    val statementViewState = SingleLiveEvent<String>()

    fun getAccessibilityStatement() {
        // Passes Unit as the parameter, because the fetch needs no input.
        getAccessibilityStatementUseCase.execute(
            object : BaseSingleObserver<String>() {
                override fun onSuccess(data: String) {
                    // Posts the value rather than setting it directly, so the update can come from
                    // a thread other than the main thread.
                    statementViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    // No value is posted on failure, so the screen keeps whatever it showed
                    // before. If the error has no message, null is logged.
                    logger.error(error.message)
                }
            },
            Unit
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the use case's work together with the view model, so that a result arriving later
        // has nothing left to post to.
        getAccessibilityStatementUseCase.dispose()
    }
}
