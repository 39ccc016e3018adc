/*
 * Runs a password-recovery request for the email the user enters and reports its outcome to the
 * screen in two ways. The screen reads uiState for the current phase. It reads eventsFlow for
 * one-time outcomes. recoveryPassword moves the state from Loading to Success or Error and then
 * sends one matching event. The organization id comes from the shared LoginContext.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.data.exception.UnknownEmailException
import com.elravia.telemed.components.login.domain.interactor.RecoveryPasswordUseCase
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

class PasswordRecoveryViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val recoveryPasswordUseCase: RecoveryPasswordUseCase
) : ViewModel() {

    /**
     * The state starts as Data. Every state carries loginContext.email, not the email passed to
     * recoveryPassword.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Data(loginContext.email))
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends the launched job until a collector takes
     * the event. receiveAsFlow gives each event to one collector once. The state flow, by
     * contrast, replays its latest value.
     */
    private val _eventsChannel = Channel<RecoveryPassViewStateEvent>()
    val eventsFlow: Flow<RecoveryPassViewStateEvent> = _eventsChannel.receiveAsFlow()

    fun recoveryPassword(email: String): Job = viewModelScope.launch {
        _uiState.value = ViewState.Loading(loginContext.email)
        val result = runCatching {
            recoveryPasswordUseCase(
                RecoveryPasswordUseCase.Params(
                    email,
                    requireNotNull(loginContext.organization?.orgId)
                )
            )
        }
        if (result.isSuccess) {
            _uiState.value = ViewState.Success(loginContext.email)
            _eventsChannel.send(RecoveryPassViewStateEvent.SuccessPassRecovery)
        }
        result.exceptionOrNull()?.let { throwable ->
            _uiState.value = ViewState.Error(loginContext.email)
            logger.error("Error occurred on password recovery request: $throwable")
            // Only UnknownEmailException gets its own event. Every other throwable maps to the
            // generic Error event.
            if (throwable is UnknownEmailException) {
                _eventsChannel.send(RecoveryPassViewStateEvent.UnknownEmailError)
            } else {
                _eventsChannel.send(RecoveryPassViewStateEvent.Error)
            }
        }
    }

    /**
     * Subclasses hold only the email, so the screen tells the phases apart by type.
     */
    sealed class ViewState(val email: String) {
        class Data(email: String) : ViewState(email)
        class Loading(email: String) : ViewState(email)
        class Success(email: String) : ViewState(email)
        class Error(email: String) : ViewState(email)
    }

    sealed class RecoveryPassViewStateEvent {
        object SuccessPassRecovery : RecoveryPassViewStateEvent()
        object Error : RecoveryPassViewStateEvent()
        object UnknownEmailError : RecoveryPassViewStateEvent()
    }

    companion object {
        private val logger: Logger = FemiLogger.getLogger(PasswordRecoveryViewModel::class.java)
    }
}
