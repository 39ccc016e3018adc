/*
 * Runs the password reset screen: it checks a reset token, stores it in the shared LoginContext,
 * submits the new password and then logs out. Lasting screen state goes out through a StateFlow,
 * and one-off navigation or message events go out through a channel. init must run before
 * resetPasswordConfirm, because the confirm call reads the token from loginContext rather than
 * taking it as an argument. Every method launches in viewModelScope and returns its Job.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elravia.telemed.components.login.domain.interactor.CheckResetPasswordTokenUseCase
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase
import com.elravia.telemed.components.login.domain.interactor.ResetPasswordConfirmUseCase
import com.elravia.telemed.components.login.domain.model.LoginException
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import org.apache.log4j.Logger

class ResetPasswordViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val resetPasswordConfirmUseCase: ResetPasswordConfirmUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val checkResetPasswordTokenUseCase: CheckResetPasswordTokenUseCase,
    private val analytics: Analytics
) : ViewModel() {

    companion object {
        private val logger: Logger = FemiLogger.getLogger(ResetPasswordViewModel::class.java)
    }

    /**
     * Starts at Data. Only resetPasswordConfirm changes it, moving it to Loading and then to
     * Success or an Error.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Data)
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the event. Each event goes to one collector only and is not replayed to
     * later collectors.
     */
    private val _eventsChannel = Channel<ResetPasswordViewStateEvent>()
    val eventsFlow: Flow<ResetPasswordViewStateEvent> = _eventsChannel.receiveAsFlow()

    /**
     * Writes the token into the shared loginContext for resetPasswordConfirm to use later. The
     * organisation is loaded only when buildInOrgId is non-null; otherwise
     * loginContext.organization is left as it was.
     */
    fun init(resetPasswordToken: String): Job = viewModelScope.launch {
        loginContext.resetPasswordToken = resetPasswordToken

        loginContext.buildInOrgId?.let { id ->
            loginContext.organization = getOrganisationUseCase(GetOrganisationUseCase.Params(id))
        }
    }

    fun resetPasswordConfirm(newPassword: String): Job = viewModelScope.launch {
        _uiState.value = ViewState.Loading
        // The outer runCatching covers only the confirm call. Logout failures are caught inside
        // it, so they can never reach onFailure.
        runCatching {
            resetPasswordConfirmUseCase(
                ResetPasswordConfirmUseCase.Params(
                    newPassword,
                    loginContext.resetPasswordToken
                )
            )

            // Runs only after the confirm call returns; a logout failure is logged and does not
            // change the outcome of the confirm call.
            runCatching { logoutUseCase() }.onFailure { logger.error(it.toString()) }
        }.onSuccess {
            _uiState.value = ViewState.Success
            // Analytics records "succeeded" as the string "true" or "false", not as a boolean.
            analytics.track("Password Reset", Properties().putValue("succeeded", "true"))
            _eventsChannel.send(ResetPasswordViewStateEvent.PasswordChangeSuccess)
        }.onFailure { throwable ->
            logger.error(throwable.toString())
            analytics.track("Password Reset", Properties().putValue("succeeded", "false"))
            // A token that is expired or invalid gives Error(false), so no retry is offered. A
            // policy violation or any other failure gives Error(true), and each case sends its own
            // event.
            when (throwable) {
                is LoginException.ExpiredResetPasswordTokenException,
                is LoginException.InvalidResetPasswordTokenException -> {
                    _uiState.value = ViewState.Error(false)
                    _eventsChannel.send(ResetPasswordViewStateEvent.ResetPasswordTokenExpired)
                }
                is LoginException.PasswordPolicyViolationException -> {
                    _uiState.value = ViewState.Error(true)
                    _eventsChannel.send(ResetPasswordViewStateEvent.PasswordPolicyViolation)
                }
                else -> {
                    _uiState.value = ViewState.Error(true)
                    _eventsChannel.send(ResetPasswordViewStateEvent.Error)
                }
            }
        }
    }

    /**
     * Unlike resetPasswordConfirm, this method never touches uiState and reports only through
     * eventsFlow. The token is passed straight to the use case and is not stored in loginContext.
     */
    fun checkResetPasswordToken(resetPasswordToken: String): Job = viewModelScope.launch {
        runCatching {
            checkResetPasswordTokenUseCase(
                CheckResetPasswordTokenUseCase.Params(
                    resetPasswordToken
                )
            )
        }.onSuccess {
            _eventsChannel.send(ResetPasswordViewStateEvent.ResetPasswordTokenValid)
        }.onFailure {
            logger.error(it.toString())

            // Both the general LoginException branch and the else branch send the same Error
            // event, so only an expired or invalid token gets a distinct event here.
            when (it) {
                is LoginException.ExpiredResetPasswordTokenException,
                is LoginException.InvalidResetPasswordTokenException -> {
                    _eventsChannel.send(ResetPasswordViewStateEvent.ResetPasswordTokenExpired)
                }
                is LoginException -> {
                    _eventsChannel.send(ResetPasswordViewStateEvent.Error)
                }
                else -> {
                    _eventsChannel.send(ResetPasswordViewStateEvent.Error)
                }
            }
        }
    }

    /**
     * One-off events sent through the rendezvous channel. TokenValid and TokenExpired come from
     * the token check, and the rest come from the confirm call.
     */
    sealed class ResetPasswordViewStateEvent {
        object PasswordChangeSuccess : ResetPasswordViewStateEvent()
        object ResetPasswordTokenValid : ResetPasswordViewStateEvent()
        object PasswordPolicyViolation : ResetPasswordViewStateEvent()
        object ResetPasswordTokenExpired : ResetPasswordViewStateEvent()
        object Error : ResetPasswordViewStateEvent()
    }

    sealed class ViewState {
        object Data : ViewState()
        object Loading : ViewState()
        object Success : ViewState()
        /**
         * Set to false only for expired or invalid tokens in resetPasswordConfirm.
         */
        class Error(val allowRetry: Boolean) : ViewState()
    }
}
