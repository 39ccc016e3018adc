/*
 * Runs a password change for the email held in the login context. changePassword sets Loading,
 * calls the use case, then publishes a lasting ViewState for rendering and a one-shot event for
 * the screen to react to, recording the outcome in analytics. The event channel has no buffer, so
 * each send suspends until a collector receives it.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.domain.interactor.ChangePasswordUseCase
import com.elravia.telemed.components.login.domain.model.LoginException
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

class ChangePasswordViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Starts as Data, the idle form state, before any attempt has been made.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Data)
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    /**
     * A Channel delivers each event to one collector once, so it is not replayed the way uiState
     * is.
     */
    private val _eventsChannel = Channel<ChangePasswordEvent>()
    val eventsFlow: Flow<ChangePasswordEvent> = _eventsChannel.receiveAsFlow()

    fun changePassword(newPassword: String): Job =
        viewModelScope.launch {
            _uiState.value = ViewState.Loading
            // This check sits outside runCatching, so a null email throws without setting Error or
            // sending an event.
            val email = requireNotNull(loginContext.email)
            runCatching {
                changePasswordUseCase.invoke(ChangePasswordUseCase.Params(email, newPassword))
            }.onFailure {
                _uiState.value = ViewState.Error
                analytics.track("Password Reset", Properties().putValue(
                    "succeeded", "false"
                ))
                logger.error(it.toString())
                // A policy violation gets its own event so the screen can show a specific message.
                // Every other failure maps to the generic Error event.
                if (it is LoginException.PasswordPolicyViolationException) {
                    _eventsChannel.send(ChangePasswordEvent.PasswordPolicyViolation)
                } else {
                    _eventsChannel.send(ChangePasswordEvent.Error)
                }
            }.onSuccess {
                // The state is set before the event is sent, so a collector that reads uiState
                // sees Success.
                _uiState.value = ViewState.Success
                analytics.track("Password Reset", Properties().putValue(
                    "succeeded", "true"
                ))
                _eventsChannel.send(ChangePasswordEvent.PasswordChangeSuccess)
            }
        }

    sealed class ViewState {
        object Data : ViewState()
        object Loading : ViewState()
        object Success : ViewState()
        object Error : ViewState()
    }

    sealed class ChangePasswordEvent {
        object PasswordChangeSuccess : ChangePasswordEvent()
        object PasswordPolicyViolation : ChangePasswordEvent()
        object Error : ChangePasswordEvent()
    }

    companion object {
        private val logger: Logger = FemiLogger.getLogger(ChangePasswordViewModel::class.java)
    }
}
