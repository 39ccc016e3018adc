/*
 * Drives a credentials login screen with two outputs: a state flow that the screen renders, and a
 * flow of one-shot events. sendLogin sets the state to Loading and calls the submit use case with
 * the organization id from the shared LoginContext. On success it writes the email and token back
 * into that context, sets Done and emits a verified event. On failure it sets Error, and two
 * exception types also emit their own event.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.interactor.SubmitCredentialsUseCase
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.utils.FemiLogger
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

class CredentialsViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val loginUseCase: SubmitCredentialsUseCase
) : ViewModel() {

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches one collector once instead of being replayed like state.
     */
    private val _eventsChannel = Channel<LoginViewStateEvent>()
    val eventsFlow: Flow<LoginViewStateEvent> = _eventsChannel.receiveAsFlow()

    /**
     * Starts as Data holding the context email so the screen can prefill its field.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Data(loginContext.email))
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    fun init() {
        // Resets the state after Error or Done, using the context email, which sendLogin or
        // onPasswordForgot may have changed.
        _uiState.value = ViewState.Data(loginContext.email)
    }

    fun sendLogin(email: String, password: String): Job = viewModelScope.launch {
        _uiState.value = ViewState.Loading
        // A missing organization is not a login failure and is not caught below
        val orgId = requireNotNull(loginContext.organization?.orgId)
        runCatching {
            loginUseCase(
                SubmitCredentialsUseCase.Params(
                    orgId,
                    email,
                    password
                )
            )
        }
            .onSuccess { response ->
                loginContext.email = email
                // The context is written before the event is sent, so whatever handles
                // ClinicianLoginVerified reads the new email and token.
                loginContext.loginToken = response.loginToken
                _uiState.value = ViewState.Done
                _eventsChannel.send(LoginViewStateEvent.ClinicianLoginVerified);
            }
            .onFailure { error ->
                logger.error(error.toString())
                _uiState.value = ViewState.Error(error)
                // Any other error type sets only the Error state and sends no event.
                when (error) {
                    is NetworkUnavailableException -> _eventsChannel.send(LoginViewStateEvent.NoInternetError)
                    is LoginBlockException -> _eventsChannel.send(LoginViewStateEvent.LoginBlock)
                }
            }
    }

    fun onPasswordForgot(email: String): Job = viewModelScope.launch {
        // The email is saved before ForgotPassword is sent, so the event's handler can read it
        // from the context.
        loginContext.email = email
        _eventsChannel.send(LoginViewStateEvent.ForgotPassword)
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Done : ViewState()
        class Data(val email: String) : ViewState()
        class Error(val error: Throwable) : ViewState()
    }

    sealed class LoginViewStateEvent {
        object ClinicianLoginVerified : LoginViewStateEvent()
        object NoInternetError : LoginViewStateEvent()
        object LoginBlock : LoginViewStateEvent()
        object ForgotPassword : LoginViewStateEvent()
    }

    companion object {
        private val logger: Logger = FemiLogger.getLogger(CredentialsViewModel::class.java)
    }
}
