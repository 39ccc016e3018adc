/*
 * Drives a screen where a user sets a new password and confirms it, then moves on to the main
 * activity once the change succeeds. On view creation it wires the inputs and subscribes to two
 * flows from the view model, both tied to the view lifecycle. The one-off events flow marks the
 * fields as failed or succeeded and shows snackbars. The state flow only toggles whether the
 * inputs can be used. Back presses are swallowed, so success is the only way out of this screen.
 */
package com.elravia.telemed.components.login.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel.ChangePasswordEvent
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel.ViewState
import com.elravia.telemed.components.utils.observeInLifecycle
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login_new_password.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class ChangePasswordFragment @Inject constructor() : LoginFragment(R.layout.fragment_login_new_password, true) {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment and not the view.
     */
    private val newPasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribeViewStateEvents()
        subscribeViewState()
    }

    private fun setupUI() {
        save_btn.setOnClickListener { save() }
        header.text = context?.getString(R.string.PasswordRecovery_Label_CreateNewPassword_Title)
        button_back.visibility = View.INVISIBLE
        back_to_login.visibility = View.GONE
    }

    private fun subscribeViewStateEvents() =
        newPasswordViewModel.eventsFlow.onEach {
            setChangePasswordViewState(it)
        }.observeInLifecycle(viewLifecycleOwner)

    private fun subscribeViewState() =
        newPasswordViewModel.uiState.onEach {
            setViewState(it)
        }.observeInLifecycle(viewLifecycleOwner)

    private fun setViewState(viewState: ViewState) {
        // Inputs stay usable only in Data or Error; any other ViewState disables both fields and
        // the save button, blocking repeat submissions.
        val enabled = viewState is ViewState.Data || viewState is ViewState.Error
        new_password_et.isEnabled = enabled
        new_password_confirm_et.isEnabled = enabled
        save_btn.isEnabled = enabled
    }

    private suspend fun setChangePasswordViewState(viewState: ChangePasswordEvent) {
        // Runs inside the events collector, so a suspension here holds back handling of later
        // events.
        when (viewState) {
            is ChangePasswordEvent.Error -> {
                showError()
            }
            is ChangePasswordEvent.PasswordPolicyViolation -> {
                showError()
                showPasswordPolicyViolationMessage()
            }
            is ChangePasswordEvent.PasswordChangeSuccess -> {
                showSuccess()
                showPassUpdatedMessage()
                // keep the success state visible briefly before leaving the screen
                withContext(Dispatchers.Default) {
                    delay(1000)
                }
                // CLEAR_TASK is added to the launch intent for the main activity, aiming to drop
                // the login activities from the task.
                val extras = ActivityNavigator.Extras.Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .build()
                findNavController().navigate(login_nav_graph.action.to_main_activity, null, null, extras)
            }
        }
    }

    /**
     * Left empty on purpose, so back does nothing here.
     */
    override fun onBackPressed() {
        // disable
    }

    /**
     * The view model is called only when both fields are non-empty and equal. If either field is
     * empty, both fields are marked as errors with no message. Entering "abc" and "abd" shows the
     * mismatch message and marks both fields.
     */
    fun save() {
        val newPassword = new_password_et.text
        val newPasswordConfirmation = new_password_confirm_et.text

        if (newPassword.isNotEmpty() && newPasswordConfirmation.isNotEmpty()) {
            if (newPassword != newPasswordConfirmation) {
                showNotEqualPasswords()
                showError()
            } else {
                // The field's Editable is passed to the view model as is.
                newPasswordViewModel.changePassword(newPassword)
            }
        } else {
            showError()
        }
    }

    private fun showSuccess() {
        new_password_et.setSuccess(true)
        new_password_confirm_et.setSuccess(true)
    }

    private fun showError() {
        new_password_et.setError(true)
        new_password_confirm_et.setError(true)
    }

    private fun showNotEqualPasswords() =
        showMessage(R.string.PasswordRecovery_Error_CreateNewPassword_PasswordDontMatch)

    private fun showPassUpdatedMessage() =
        showMessage(R.string.PasswordRecovery_CreateNewPassword_PasswordSuccessfullyChanged)

    private fun showPasswordPolicyViolationMessage() =
        showMessage(R.string.PasswordRecovery_Error_CreateNewPassword_PleaseUseNewPassword)

    /**
     * Messages appear only when the host activity is a LoginActivity with a snackbar manager;
     * otherwise the call does nothing.
     */
    private fun showMessage(@StringRes message: Int) = run {
        (activity as? LoginActivity)?.snackbarManager?.createSnackbar(resources.getString(message))
            ?.show()
    }
}
