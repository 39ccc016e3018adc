/*
 * Runs the screen where a user sets a new password using a reset token taken from the fragment
 * arguments. onViewCreated wires the click handlers, starts collecting the view model's one-off
 * events and then its state flow, and only after that passes the token to the view model. Each
 * state update enables or disables both password fields and the save button together. Events mark
 * the fields as failed or succeeded, show snackbar messages, and in two cases return to login
 * after a pause. save validates the two fields locally before asking the view model to confirm the
 * new password.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.ProgressFemiButton
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.ResetPasswordViewModel
import com.elravia.telemed.components.utils.FlowObserver
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.components.views.PasswordLayout

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class ResetPasswordFragment @Inject constructor() :
    LoginFragment(R.layout.fragment_login_new_password) {

    /**
     * The view model is scoped to this fragment, so it lives only as long as this screen does.
     */
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribeViewStateEvents()
        subscribeViewState()
        // A missing resetPasswordToken argument throws and aborts view creation; the token is
        // passed to init only after both collectors are registered.
        val args = arguments?.getString("resetPasswordToken") ?: throw IllegalArgumentException("Required value was null.")
        resetPasswordViewModel.init(args)
    }

    private fun subscribeViewState(): FlowObserver<ResetPasswordViewModel.ViewState> = resetPasswordViewModel.uiState.onEach {
        setViewState(it)
    }.observeInLifecycle(viewLifecycleOwner)

    private fun setViewState(viewState: ResetPasswordViewModel.ViewState) {
        // Inputs are usable only in the Data state, or in an Error state with allowRetry set;
        // every other state, including an Error without retry, disables all three views.
        val isEnable =
            viewState is ResetPasswordViewModel.ViewState.Data || (viewState is ResetPasswordViewModel.ViewState.Error && viewState.allowRetry)
        requireView().findViewById<PasswordLayout>(R.id.new_password_et).isEnabled = isEnable
        requireView().findViewById<PasswordLayout>(R.id.new_password_confirm_et).isEnabled = isEnable
        requireView().findViewById<ProgressFemiButton>(R.id.save_btn).isEnabled = isEnable
    }

    private fun subscribeViewStateEvents(): FlowObserver<ResetPasswordViewModel.ResetPasswordViewStateEvent> =
        resetPasswordViewModel.eventsFlow.onEach {
            notifyResetPasswordViewStateEvent(it)
        }.observeInLifecycle(viewLifecycleOwner)

    private suspend fun notifyResetPasswordViewStateEvent(viewStateEvent: ResetPasswordViewModel.ResetPasswordViewStateEvent) {
        with(viewStateEvent) {
            // Any event type not matched below falls through to else and is treated like a plain
            // error.
            when (this) {
                is ResetPasswordViewModel.ResetPasswordViewStateEvent.Error -> showError()
                is ResetPasswordViewModel.ResetPasswordViewStateEvent.PasswordPolicyViolation -> {
                    showError()
                    showPasswordPolicyViolationMessage()
                }
                is ResetPasswordViewModel.ResetPasswordViewStateEvent.ResetPasswordTokenExpired -> {
                    showPasswordTokenExpiredMessage()
                    // withContext suspends this collector until the 2000 ms delay ends, so
                    // navigation back to login waits and the expiry snackbar stays visible
                    // meanwhile.
                    withContext(Dispatchers.Default) { delay(2000) }
                    onBackToLogin()
                }
                is ResetPasswordViewModel.ResetPasswordViewStateEvent.PasswordChangeSuccess -> {
                    showSuccess()
                    showPassUpdatedMessage()
                    // The same pause, shortened to 1000 ms, lets the success message show before
                    // leaving the screen.
                    withContext(Dispatchers.Default) { delay(1000) }
                    onBackToLogin()
                }
                else -> showError()
            }
        }
    }

    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.back_to_login).setOnClickListener { onBackToLogin() }
        requireView().findViewById<ProgressFemiButton>(R.id.save_btn).setOnClickListener { save() }

        requireView().findViewById<FemiTextView>(R.id.header).text =
            context?.getString(R.string.PasswordRecovery_Label_CreateNewPassword_Title)
        // The generic back button is hidden so that the back-to-login link is the only way out.
        requireView().findViewById<View>(R.id.button_back).visibility = View.GONE
        requireView().findViewById<View>(R.id.back_to_login).visibility = View.VISIBLE
    }

    fun save() {
        val newPs = requireView().findViewById<PasswordLayout>(R.id.new_password_et).text
        val newPsConfirmation = requireView().findViewById<PasswordLayout>(R.id.new_password_confirm_et).text
        // If either field is empty, only the error styling is shown, with no message. If both are
        // filled but differ, a mismatch message is added. The view model is called only when the
        // two match.
        if (newPs.isNotEmpty() && newPsConfirmation.isNotEmpty()) {
            if (newPs != newPsConfirmation) {
                showError()
                showNotEqualPasswords()
            } else {
                // Disabling the button blocks repeat submits; it is enabled again by showError or
                // by a later state from setViewState.
                requireView().findViewById<ProgressFemiButton>(R.id.save_btn).isEnabled = false
                resetPasswordViewModel.resetPasswordConfirm(newPs)
            }
        } else
            showError()
    }


    private fun onBackToLogin() {
        // Both the link and the timed events after expiry or success leave through this same
        // to_home action.
        findNavController().navigate(login_nav_graph.action.to_home)
    }

    private fun showSuccess() {
        requireView().findViewById<PasswordLayout>(R.id.new_password_et).setSuccess(true)
        requireView().findViewById<PasswordLayout>(R.id.new_password_confirm_et).setSuccess(true)
    }

    /**
     * Marks both fields as failed and re-enables the save button that save disabled, so the user
     * can retry.
     */
    private fun showError() {
        requireView().findViewById<PasswordLayout>(R.id.new_password_et).setError(true)
        requireView().findViewById<PasswordLayout>(R.id.new_password_confirm_et).setError(true)

        // stop progress button
        requireView().findViewById<ProgressFemiButton>(R.id.save_btn).isEnabled = true
    }

    private fun showNotEqualPasswords() {
        showMessage(R.string.PasswordRecovery_Error_CreateNewPassword_PasswordDontMatch)
    }

    private fun showPassUpdatedMessage() {
        showMessage(R.string.PasswordRecovery_CreateNewPassword_PasswordSuccessfullyChanged)
    }

    private fun showPasswordPolicyViolationMessage() {
        showMessage(R.string.PasswordRecovery_Error_CreateNewPassword_PleaseUseNewPassword)
    }

    private fun showPasswordTokenExpiredMessage() {
        showMessage(R.string.PasswordRecovery_Snackbar_ResetPasswordLinkExpired)
    }

    /**
     * Nothing is shown when the host activity is not a LoginActivity or has no snackbarManager.
     */
    private fun showMessage(string: Int) {
        (activity as? LoginActivity)?.snackbarManager?.createSnackbar(
            resources.getString(string)
        )?.show()
    }
}
