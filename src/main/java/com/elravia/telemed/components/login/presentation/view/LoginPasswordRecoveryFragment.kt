/*
 * Lets the user request a password-reset email and returns to the previous screen once the request
 * succeeds. On view creation the fragment wires its buttons, then collects two view-model flows
 * tied to the view lifecycle. The state flow fills the email field and decides whether input is
 * allowed. The event flow shows success or error feedback. Tapping submit locks the button and
 * hands the typed email to the view model; a later Data or Error state or an error event unlocks
 * it again.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.view_model.PasswordRecoveryViewModel
import com.elravia.telemed.components.utils.observeInLifecycle
import kotlinx.android.synthetic.main.fragment_login_password_recovery.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class LoginPasswordRecoveryFragment @Inject constructor() : LoginFragment(R.layout.fragment_login_password_recovery) {

    private val passwordRecoveryViewModel by viewModels<PasswordRecoveryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribePasswordRecoveryEvents()
        subscribePasswordRecoveryViewState()
    }

    private fun setupUI() {
        submit.setOnClickListener { onResetPassword(it) }
        back_button.setOnClickListener { onBack(it) }
        header.text = context?.getString(R.string.PasswordRecovery_Label_ForgotPasswordBtn)
        // Both back_button and button_back navigate up; back_button is hidden on success,
        // button_back is not.
        button_back.setOnClickListener { findNavController().navigateUp() }
    }

    private fun subscribePasswordRecoveryViewState() {
        passwordRecoveryViewModel.uiState.onEach {
            setRecoveryPassViewState(it)
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun subscribePasswordRecoveryEvents() =
        passwordRecoveryViewModel.eventsFlow.onEach {
            notifyPasswordRecoveryEvent(it)
        }.observeInLifecycle(viewLifecycleOwner)

    private fun setRecoveryPassViewState(viewState: PasswordRecoveryViewModel.ViewState) {
        // The field is rewritten from every state, so the view model's email replaces whatever is
        // typed; only Data and Error leave the field and submit usable, and any other state locks
        // both.
        email_edit.setText(viewState.email)
        if (viewState is PasswordRecoveryViewModel.ViewState.Data || viewState is PasswordRecoveryViewModel.ViewState.Error) {
            email_edit.isEnabled = true
            submit.isEnabled = true
        } else {
            email_edit.isEnabled = false
            submit.isEnabled = false
        }
    }

    private suspend fun notifyPasswordRecoveryEvent(viewState: PasswordRecoveryViewModel.RecoveryPassViewStateEvent) {
        when (viewState) {
            is PasswordRecoveryViewModel.RecoveryPassViewStateEvent.SuccessPassRecovery -> showSuccess()
            is PasswordRecoveryViewModel.RecoveryPassViewStateEvent.Error -> showError()
            is PasswordRecoveryViewModel.RecoveryPassViewStateEvent.UnknownEmailError -> {
                // An unknown email gets the generic field error plus a specific message in
                // otp_message.
                showError()
                showErrorRecoveryPass()
            }
        }
    }

    private fun onResetPassword(view: View) {
        submit.isEnabled = false
        // A null editable becomes an empty string, so the view model always receives a non-null
        // email.
        val userEmail = email_edit.text?.toString().orEmpty()
        passwordRecoveryViewModel.recoveryPassword(userEmail)
    }

    private fun onBack(view: View) {
        findNavController().navigateUp()
    }

    private fun showErrorRecoveryPass() {
        otp_message.setText(R.string.PasswordRecovery_UnknownEmail_error)
    }

    private suspend fun showSuccess() {
        email_edit.setSuccess(true)
        submit.visibility = View.GONE
        back_button.visibility = View.GONE

        (activity as? LoginActivity)?.snackbarManager?.let { manager ->
            val text = resources.getString(R.string.password_recovery_an_email_with_instructions_to_reset_your_password_has_been_sent_to_you)
            // Without a LoginActivity host or manager no snackbar appears, but the delay and
            // navigation still run.
            manager.createSnackbar(text)?.show()
        }
        // Keep the success state on screen briefly before leaving
        withContext(Dispatchers.Default) {
            // Waits 700 ms; this suspends the event collector, so further events are not handled
            // until navigation up has run.
            delay(700)
        }
        findNavController().navigateUp()
    }

    private fun showError() {
        // Undoes the lock set in onResetPassword so the user can correct the email and resubmit.
        submit.isEnabled = true
        email_edit.isEnabled = true
        email_edit.setError(true)
    }
}
