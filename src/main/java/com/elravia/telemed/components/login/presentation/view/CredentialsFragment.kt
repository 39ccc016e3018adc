/*
 * Shows an email-and-password sign-in form, checks the input locally and passes it to
 * CredentialsViewModel, then reacts to what the view model emits. Two flows drive the screen:
 * uiState switches the form between loading, editable, succeeded and failed looks, and eventsFlow
 * triggers one-off navigation to the OTP, block or password recovery screens, or a no-internet
 * snackbar. onViewCreated wires the controls and both collectors, then calls init() on the view
 * model. BuildConfig.ORGANIZATION_ID decides whether the back button or the language picker is
 * shown.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.BuildConfig
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.CredentialsViewModel
import com.elravia.telemed.components.utils.FlowObserver
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_credentials.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class CredentialsFragment @Inject constructor() :
    LoginFragment(R.layout.fragment_user_credentials) {

    private val credentialsViewModel: CredentialsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        subscribeForLoadingViewState()
        subscribeForClinicianLoginVerifiedViewState()

        credentialsViewModel.init()
    }

    private fun setupUI() {
        header.text = context?.getString(R.string.Authentication_Login_Label_SignIn)
        // This is the opposite of the language_layout rule below, so exactly one of the back
        // button and the language picker is visible.
        button_back.visibility = if (BuildConfig.ORGANIZATION_ID == null) View.VISIBLE else View.GONE

        button_back.setOnClickListener { findNavController().navigateUp() }
        // The raw email text goes to the view model without the local email check that sign-in
        // applies.
        forgot_password_button.setOnClickListener { credentialsViewModel.onPasswordForgot(email_edit.text.toString()) }
        submit.setOnClickListener(this::onSignIn)
        language_layout.setOnClickListener {
            findNavController().navigate(
                login_nav_graph.action.to_languages
            )
        }
        language_layout.visibility = if (BuildConfig.ORGANIZATION_ID == null) View.GONE else View.VISIBLE
    }

    private fun subscribeForLoadingViewState(): FlowObserver<CredentialsViewModel.ViewState> {
        return credentialsViewModel.uiState
            .onEach(this::setCredentialsViewState)
            .observeInLifecycle(viewLifecycleOwner)
    }

    /**
     * Data resets the form with the given email and an empty password. Error keeps the typed
     * values but marks both fields and re-enables input so the user can retry. Done leaves the
     * controls disabled.
     */
    private fun setCredentialsViewState(viewState: CredentialsViewModel.ViewState) {
        when (viewState) {
            is CredentialsViewModel.ViewState.Loading -> {
                enableControls(false)
            }
            is CredentialsViewModel.ViewState.Data -> {
                email_edit.setText(viewState.email)
                email_edit.setSuccess(false)
                password_edit.setText(null)
                password_edit_layout.setSuccess(false)
                enableControls(true)
            }
            is CredentialsViewModel.ViewState.Done -> {
                password_edit_layout.setSuccess(true)
                email_edit.setSuccess(true)
                enableControls(false)
            }
            is CredentialsViewModel.ViewState.Error -> {
                email_edit.setError(true)
                password_edit_layout.setError(true)
                enableControls(true)
                data_message.setText(R.string.Authentication_Login_Error_IncorrectCredentials)
            }
        }
    }

    private fun enableControls(enable: Boolean) {
        submit.isEnabled = enable
        email_edit.isEnabled = enable
        password_edit_layout.isEnabled = enable
    }

    private fun subscribeForClinicianLoginVerifiedViewState(): FlowObserver<CredentialsViewModel.LoginViewStateEvent> {
        return credentialsViewModel.eventsFlow
            .onEach(this::notifyCredentialsViewStateEvent)
            .observeInLifecycle(viewLifecycleOwner)
    }

    /**
     * This is a suspend function so it can pause before leaving the screen after a verified
     * clinician login.
     */
    private suspend fun notifyCredentialsViewStateEvent(data: CredentialsViewModel.LoginViewStateEvent) {
        when (data) {
            is CredentialsViewModel.LoginViewStateEvent.ClinicianLoginVerified -> {
                Analytics.with(context).track(
                    "OTP Sent",
                    Properties().putValue("resendOTP", false)
                )
                // The code waits SERVER_BUFFER (700 ms) before navigating to the OTP screen.
                // withContext resumes in the collector's original context, so navigate() does not
                // run on the Default dispatcher.
                withContext(Dispatchers.Default) {
                    delay(SERVER_BUFFER)
                }
                findNavController().navigate(login_nav_graph.action.to_otp)
            }
            is CredentialsViewModel.LoginViewStateEvent.NoInternetError -> showNoInternetMessage()
            is CredentialsViewModel.LoginViewStateEvent.LoginBlock -> {
                findNavController().navigate(
                    login_nav_graph.action.to_block
                )
            }
            is CredentialsViewModel.LoginViewStateEvent.ForgotPassword -> {
                findNavController().navigate(login_nav_graph.action.to_password_recovery)
            }
        }
    }

    private fun onSignIn(view: View) {
        // Null text becomes "", which fails the mask check and shows the email error.
        val email = email_edit.text?.toString() ?: ""
        val password = password_edit_layout.text
        val emailError = !isEmailValid(email)
        // A password of only spaces counts as missing.
        val passwordError = password.isBlank()
        // Both error flags are set on every tap, so fixing a field clears its error on the next
        // attempt.
        email_edit.setError(emailError)
        password_edit_layout.setError(passwordError)
        if (!emailError && !passwordError) {
            credentialsViewModel.sendLogin(email, password)
        }
    }

    private fun showNoInternetMessage() {
        (activity as? LoginActivity)?.snackbarManager
            ?.createSnackbar(resources.getString(R.string.common_no_internet_connection))
            ?.show()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsUtils.tagScreen(
            this@CredentialsFragment.requireActivity(),
            "login ID"
        )
    }

    /**
     * The checks run in this order: the mask, then a total length of at most 254, then a local
     * part of at most 64, then each domain label at most 63. For example, a 65-character local
     * part passes the mask but fails the third check.
     */
    private fun isEmailValid(email: String): Boolean {
        if (!EMAIL_MASK_REGEX.matches(email)) return false
        if (email.length > EMAIL_MAX_LENGTH) return false
        // The mask allows "@" only as the separator, so any address that reaches this point splits
        // into exactly two parts and parts[1] exists.
        val parts = email.split("@")
        if (parts[0].length > EMAIL_ADDRESS_MAX_LENGTH) return false
        val domains = parts[1].split(".")
        return domains.none { it.length > EMAIL_DOMAIN_PART_MAX_LENGTH }
    }

    companion object {

        private const val EMAIL_ADDRESS_MAX_LENGTH: Int = 64
        private const val EMAIL_DOMAIN_PART_MAX_LENGTH: Int = 63
        private const val EMAIL_MAX_LENGTH: Int = 254
        /**
         * SERVER_BUFFER is in milliseconds because it is passed to delay().
         */
        private const val SERVER_BUFFER = 700L

        // Local part, "@", then dot-separated domain labels ending in a letter-led top-level label
        private val EMAIL_MASK_REGEX =
            "[\\-\\!\\#\\\$\\%\\&\\'\\*\\+\\\\\\/0-9\\=\\?A-Z\\^\\_a-z\\{\\|\\}\\~](\\.?[\\-\\!\\#\\\$\\%\\&\\'\\*\\+\\\\\\/0-9\\=\\?A-Z\\^\\_a-z\\`\\{\\|\\}\\~])*\\@[a-zA-Z0-9](-?\\.?[a-zA-Z0-9])*\\.[a-zA-Z](-?[a-zA-Z0-9])+"
                .toRegex()
    }
}
