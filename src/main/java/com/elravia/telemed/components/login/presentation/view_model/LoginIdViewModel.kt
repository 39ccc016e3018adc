/*
 * Drives the policy-ID login step: it builds screen state from the organization held in the shared
 * LoginContext, submits the entered policy ID and optional phone through SubmitPolicyIdUseCase,
 * and reports the outcome in two ways. Lasting screen state (Data, Loading, Success, Error) goes
 * through a StateFlow, while one-time signals go through a Channel exposed as a flow. On an
 * eligible ID it writes the external ID, login token and masked phone back into LoginContext for
 * later steps. Construction throws if the organization or its logo is null.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.interactor.SubmitPolicyIdUseCase
import com.elravia.telemed.components.login.domain.model.PatientLoginMethod
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.utils.FemiLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import javax.inject.Inject

class LoginIdViewModel @Inject constructor(
    private val submitPolicyIdUseCase: SubmitPolicyIdUseCase,
    private val loginContext: LoginContext
) : ViewModel() {

    companion object {
        private val logger: Logger = FemiLogger.getLogger(LoginIdViewModel::class.java)
    }

    /**
     * Every state carries the same two display fields, so the UI can draw the phone field and logo
     * in any phase; only the subclass tells the phase apart.
     */
    sealed class ViewState(
        val showPhone: Boolean,
        val organizationLogo: String
    ) {
        class Data(
            showPhone: Boolean,
            organizationLogo: String
        ) : ViewState(showPhone, organizationLogo)

        class Loading(
            showPhone: Boolean,
            organizationLogo: String
        ) : ViewState(showPhone, organizationLogo)

        class Success(
            showPhone: Boolean,
            organizationLogo: String
        ) : ViewState(showPhone, organizationLogo)

        class Error(
            showPhone: Boolean,
            organizationLogo: String
        ) : ViewState(showPhone, organizationLogo)
    }

    sealed class ViewStateEvent {
        object LoginBlock : ViewStateEvent()
        object PolicySubmitSuccess : ViewStateEvent()
        object InvalidPolicy : ViewStateEvent()
    }

    /**
     * A default rendezvous Channel: send suspends until a collector takes the event, and each
     * event reaches only one collector, unlike the StateFlow, which keeps and replays its latest
     * value.
     */
    private val _eventsChannel = Channel<ViewStateEvent>()
    val eventsFlow: Flow<ViewStateEvent> = _eventsChannel.receiveAsFlow()

    /**
     * Example: an organization with INTERNAL_WITH_PHONE gives showPhone true, and any other login
     * method gives false.
     */
    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(
        value = ViewState.Data(
            showPhone = loginContext.organization?.patientLoginMethod == PatientLoginMethod.INTERNAL_WITH_PHONE,
            organizationLogo = requireNotNull(loginContext.organization?.logo)
        )
    )
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    /**
     * Organization details are read again on each call, so the states reflect LoginContext as it
     * is now. The returned Job lets callers await or cancel the submit.
     */
    fun onSubmit(policyId: String, phoneNumber: String?): Job = viewModelScope.launch {
        // initial state
        val (orgId, showPhone, organizationLogo) = getOrganizationDetails()
        _uiState.value = ViewState.Loading(
            showPhone = showPhone,
            organizationLogo = organizationLogo
        )

        // submit
        val params = SubmitPolicyIdUseCase.Params(orgId, policyId, phoneNumber)
        runCatching { submitPolicyIdUseCase(params) }
            .onSuccess {
                // An ID that is not eligible only sets Error and sends no event, whereas a thrown
                // failure always sends one.
                if (it.isIdEligible) {
                    // store externalId
                    loginContext.externalId = policyId
                    loginContext.loginToken = it.loginToken
                    loginContext.maskedPhoneNumber = it.maskedPhoneNumber
                    _uiState.value = ViewState.Success(
                        showPhone = showPhone,
                        organizationLogo = organizationLogo
                    )
                    _eventsChannel.send(ViewStateEvent.PolicySubmitSuccess)
                } else {
                    _uiState.value = ViewState.Error(
                        showPhone = showPhone,
                        organizationLogo = organizationLogo
                    )
                }
            }
            .onFailure {
                logger.error("Submit id error: $it")
                _uiState.value = ViewState.Error(
                    showPhone = showPhone,
                    organizationLogo = organizationLogo
                )
                // send error
                if (it is LoginBlockException) {
                    _eventsChannel.send(ViewStateEvent.LoginBlock)
                } else {
                    _eventsChannel.send(ViewStateEvent.InvalidPolicy)
                }
            }
    }

    /**
     * Throws IllegalArgumentException if the organization is null when this is called.
     */
    private fun getOrganizationDetails() = requireNotNull(loginContext.organization).run {
        Triple(
            orgId,
            patientLoginMethod == PatientLoginMethod.INTERNAL_WITH_PHONE,
            logo
        )
    }

    /**
     * Resets the screen to Data with current organization details, clearing a leftover Loading,
     * Success or Error state.
     */
    fun init(): Job = viewModelScope.launch {
        val (_, showPhone, organizationLogo) = getOrganizationDetails()
        _uiState.value = ViewState.Data(showPhone, organizationLogo)
    }


}
