/*
 * Drives the one-time-password step of login. It submits or resends a code using values held in
 * the shared LoginContext, runs a resend countdown, and reports the outcome. Screen state goes
 * through uiState (Data, Loading, Success), while one-off outcomes go through a channel exposed as
 * eventsFlow. On submit, the state becomes Loading and SubmitOtpUseCase is called; success records
 * analytics and chooses a navigation event, while failure restores Data and turns the exception
 * into an error event. The countdown runs on its own, writing Tick values into otpUiState and
 * Finished when it ends.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.data.exception.LoginTokenExpiredException
import com.elravia.telemed.components.login.data.exception.SubmitInvalidOtpException
import com.elravia.telemed.components.login.data.exception.SubmitOtpExpiredException
import com.elravia.telemed.components.login.data.exception.TosRequiredException
import com.elravia.telemed.components.login.domain.interactor.CountDownUseCase
import com.elravia.telemed.components.login.domain.interactor.ResendOtpUseCase
import com.elravia.telemed.components.login.domain.interactor.SubmitOtpUseCase
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.core.utils.VendorUtils
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.apache.log4j.Logger

class LoginOtpViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val countDownUseCase: CountDownUseCase,
    private val submitOtpUseCase: SubmitOtpUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val analytics: Analytics
) : ViewModel() {

    companion object {
        /**
         * Length passed to CountDownUseCase each time startOtpCountdown runs.
         */
        private const val OTP_COUNTDOWN_TIME_SECONDS = 60L
        private val logger: Logger = FemiLogger.getLogger(LoginOtpViewModel::class.java)
    }

    /**
     * Holds the running countdown so a restart can cancel it; null until the first start.
     */
    private var optCountdownJob: Job? = null

    /**
     * Starts in Data so the masked phone number shows before any action.
     */
    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(
        ViewState.Data(maskedPhoneNumber = loginContext.maskedPhoneNumber)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Starts as Finished, so no countdown is shown until startOtpCountdown is called.
     */
    private val _otpUiState: MutableStateFlow<OtpCountdownViewState> = MutableStateFlow(
        OtpCountdownViewState.Finished
    )
    val otpUiState = _otpUiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends the launching coroutine until the screen collects, and
     * each event goes to exactly one collector instead of being replayed like state.
     */
    private val _eventsChannel: Channel<OtpEvent> = Channel()
    val eventsFlow = _eventsChannel.receiveAsFlow()

    fun submitOtp(otp: String, needShowPermissionsDialog: Boolean) = viewModelScope.launch {
        _uiState.value = ViewState.Loading
        // An organization must already be set on loginContext; this check runs before runCatching,
        // so its failure is not mapped to an error event.
        val orgId = requireNotNull(loginContext.organization?.orgId)
        // Any exception from the use case reaches onFailure below, where it is mapped to an event.
        runCatching {
            val params = SubmitOtpUseCase.Params(
                orgId = orgId,
                loginToken = loginContext.loginToken,
                otp = otp,
                email = loginContext.email,
                externalId = loginContext.externalId
            )

            submitOtpUseCase(params)
        }.onSuccess {
            val response = it.response

            _uiState.value = ViewState.Success

            val userId = response.userInfo.userId
            // An appointment that is already targeted wins; the nearest appointment from the
            // response only fills an empty slot.
            if (loginContext.targetAppointmentId == null && it.nearestAppointmentId.isPresent) {
                loginContext.targetAppointmentId = it.nearestAppointmentId.get()
            }

            analytics.track("Sign In", Properties().putValue("succeeded", true))

            // Every user type other than CLINICIAN is reported as patient.
            analytics.identify(userId, Traits()
                .putValue("userType", if (response.userType == UserType.CLINICIAN) "clinician" else "patient")
                .putValue("organisationID", orgId), null)

            // Branch order matters. For example, a clinician who needs a password change on a MIUI
            // device with needShowPermissionsDialog true gets only ChangePasswordRequired, while a
            // patient with the same flag falls through to the vendor checks or OtpLogin.
            when {
                response.isChangePasswordRequired && response.userType == UserType.CLINICIAN -> {
                    _eventsChannel.send(OtpEvent.ChangePasswordRequired)
                }
                VendorUtils.Meizu.isMeizu() && needShowPermissionsDialog -> {
                    _eventsChannel.send(OtpEvent.MeizuBackgroundRestrictions)
                }
                VendorUtils.Xiaomi.isMiUI() && needShowPermissionsDialog -> {
                    _eventsChannel.send(OtpEvent.XiaomiBackgroundRestrictions)
                }
                else -> {
                    // Carries the target appointment, which may be null, with a delay of 700;
                    // onReturnFromDeviceSettings sends the same event with delay 0.
                    _eventsChannel.send(
                        OtpEvent.OtpLogin(
                            loginContext.targetAppointmentId,
                            700L
                        )
                    )
                }
            }

        }.onFailure {
            logger.error("Error on submit OTP: $it")

            analytics.track("Sign In", Properties().putValue("succeeded", false))

            // Puts the form back before the error event is sent, so the screen leaves Loading.
            _uiState.value = ViewState.Data(maskedPhoneNumber = loginContext.maskedPhoneNumber)
            when (it) {
                is TosRequiredException -> {
                    // The token is stored before the event is sent, so the handler of
                    // TermsOfServiceRequired can read it from loginContext.
                    loginContext.tosToken = it.tosToken
                    _eventsChannel.send(OtpEvent.TermsOfServiceRequired)
                }
                is LoginTokenExpiredException -> {
                    _eventsChannel.send(OtpEvent.LoginTokenExpired)
                }
                is SubmitInvalidOtpException -> {
                    _eventsChannel.send(OtpEvent.SubmitInvalidOtp)
                }
                is SubmitOtpExpiredException -> {
                    _eventsChannel.send(OtpEvent.SubmitOtpExpired)
                }
                is LoginBlockException -> {
                    _eventsChannel.send(OtpEvent.LoginBlock)
                }
                else -> {
                    _eventsChannel.send(OtpEvent.GenericError)
                }
            }
        }
    }

    fun resendOtp() = viewModelScope.launch {
        // Tracked before the request, so it is recorded whether or not the resend succeeds.
        analytics.track("OTP Sent", Properties().putValue("resendOTP", true))
        try {
            val orgId = requireNotNull(loginContext.organization?.orgId)
            resendOtpUseCase(
                ResendOtpUseCase.Params(
                    orgId = orgId,
                    externalId = loginContext.externalId,
                    email = loginContext.email,
                    loginToken = loginContext.loginToken
                )
            )
        } catch (e: Exception) {
            logger.error("$e")
            // Only token expiry and login block produce events; other failures, including a
            // missing organization, are only logged.
            when (e) {
                is LoginTokenExpiredException -> {
                    _eventsChannel.send(OtpEvent.LoginTokenExpired)
                }
                is LoginBlockException -> {
                    _eventsChannel.send(OtpEvent.LoginBlock)
                }
            }
        }
    }

    fun startOtpCountdown() {
        // Cancelling the old job keeps a single countdown. Its onCompletion still runs on
        // cancellation and sets Finished before the new flow emits Ticks.
        optCountdownJob?.cancel()
        optCountdownJob = countDownUseCase(CountDownUseCase.Params(OTP_COUNTDOWN_TIME_SECONDS))
            .onCompletion { _otpUiState.value = OtpCountdownViewState.Finished }
            .onEach { timeLeft -> _otpUiState.value = OtpCountdownViewState.Tick(timeLeft) }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the same OtpLogin event as the default success branch, with no delay, using the target
     * appointment saved during submitOtp.
     */
    fun onReturnFromDeviceSettings() = viewModelScope.launch {
        _eventsChannel.send(
            OtpEvent.OtpLogin(
                appointmentId = loginContext.targetAppointmentId,
                delay = 0
            )
        )
    }

    /**
     * Data is the editable form, Loading covers a submit in flight, and Success is set once the
     * OTP is accepted.
     */
    sealed class ViewState {
        data class Data(val maskedPhoneNumber: String?) : ViewState()
        object Loading : ViewState()
        object Success : ViewState()
    }

    sealed class OtpCountdownViewState {
        /**
         * A plain class rather than a data class, so each new Tick is unequal to the last and
         * StateFlow never skips one as a duplicate.
         */
        class Tick(val timeLeft: Long) : OtpCountdownViewState()
        object Finished : OtpCountdownViewState()
    }

    /**
     * One-off outcomes sent over the events channel; OtpLogin is the only event that carries data.
     */
    sealed class OtpEvent {
        data class OtpLogin(val appointmentId: String?, val delay: Long) : OtpEvent()
        object SubmitInvalidOtp : OtpEvent()
        object SubmitOtpExpired : OtpEvent()
        object LoginTokenExpired : OtpEvent()
        object LoginBlock : OtpEvent()
        object GenericError : OtpEvent()
        object TermsOfServiceRequired : OtpEvent()
        object MeizuBackgroundRestrictions : OtpEvent()
        object XiaomiBackgroundRestrictions : OtpEvent()
        object ChangePasswordRequired : OtpEvent()
    }
}
