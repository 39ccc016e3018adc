/*
 * Shows the terms and conditions in a web view and lets the user accept or decline them before
 * leaving the login flow. On view creation it sets up the toolbar, title and buttons, then
 * collects two flows from the view model. One is a loading state that drives the spinner and the
 * page content; the other is one-off events that drive navigation. Accept disables both buttons
 * and asks the view model to accept, and the buttons come back only on a failure event. Decline
 * and the back key both open a confirmation dialog, and only a confirmed decline reaches the view
 * model.
 */
package com.elravia.telemed.components.login.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.AcceptDeclineDialog
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.TermsAndConditionsViewModel
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.language.FemiLanguageManager
import kotlinx.android.synthetic.main.fragment_login_terms.*
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class TermsFragment @Inject constructor() :
    LoginFragment(R.layout.fragment_login_terms), View.OnKeyListener {

    private val termsAndConditionsViewModel: TermsAndConditionsViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribeTermsAndConditionsViewState()
        subscribeTermsAndConditionsViewStateEvents()
    }

    private fun subscribeTermsAndConditionsViewStateEvents() {
        termsAndConditionsViewModel.eventsFlow.onEach {
            onViewStateEvent(it)
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun subscribeTermsAndConditionsViewState() {
        termsAndConditionsViewModel.uiState.onEach {
            setViewState(it)
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun onViewStateEvent(event: TermsAndConditionsViewModel.ViewStateEvent) {
        when (event) {
            is TermsAndConditionsViewModel.ViewStateEvent.DeclinedTermsAndConditions -> {
                // Returns to the login home destination and keeps it on the stack because
                // inclusive is false, so a decline lands the user back at the start of login.
                findNavController().popBackStack(
                    login_nav_graph.destination.home,
                    false
                )
            }

            is TermsAndConditionsViewModel.ViewStateEvent.AcceptedTermsAndConditions -> {

                // Clearing the task and starting a new one makes the launched activity the only
                // entry in its task, so back cannot return to this login screen.
                val activityNavigatorExtras = ActivityNavigator.Extras.Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .build()

                // With no appointment id the user goes to the main activity; otherwise the id is
                // passed under the "appointmentId" key to the details activity.
                if (event.appointmentId == null) {
                    findNavController().navigate(
                        login_nav_graph.action.to_main_activity,
                        null,
                        null,
                        activityNavigatorExtras
                    )
                } else {
                    val appointmentArgs = bundleOf("appointmentId" to event.appointmentId)
                    findNavController().navigate(
                        login_nav_graph.action.to_details_activity,
                        appointmentArgs,
                        null,
                        activityNavigatorExtras
                    )
                }

            }

            is TermsAndConditionsViewModel.ViewStateEvent.AcceptFailed -> {
                // Re-enables the buttons that the accept click disabled, so the user can try
                // again.
                accept_btn.isEnabled = true
                decline_btn.isEnabled = true
            }
        }
    }

    private fun setViewState(viewState: LoadingDataViewState<String?>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> {
                progress.visibility = View.VISIBLE
            }
            is LoadingDataViewState.Error -> {
                progress.visibility = View.GONE
            }
            is LoadingDataViewState.Data -> {
                // Null or empty content falls back to the bundled license text, so the web view is
                // not left blank once loading ends.
                val termsAndConditionsText: String? = if (viewState.data.isNullOrEmpty()) {
                    resources.getString(R.string.license_text)
                } else {
                    viewState.data
                }
                // The content is rendered as UTF-8 HTML with no base URL and no history URL.
                toc_wv.loadDataWithBaseURL(null, termsAndConditionsText ?: "", "text/html", "utf-8", null)
                progress.visibility = View.GONE
            }
        }
    }

    private fun setupUI() {
        ViewCompat.setElevation(
            toolbar,
            resources.getDimension(R.dimen.actionbar_elevation)
        )
        ViewCompat.setElevation(
            accept_lt,
            resources.getDimension(R.dimen.actionbar_elevation)
        )
        button_back.visibility = View.GONE
        accept_lt.visibility = View.VISIBLE
        toolbar.visibility = View.VISIBLE

        // Capitalize every word of the title in the current app locale
        val locale = FemiLanguageManager.getInstance(context).currentLocale
        // For example, a label "terms and conditions" becomes "Terms And Conditions"; only first
        // letters change and the rest of each word is kept.
        header.text = getString(R.string.Authentication_Tos_Label_TermsAndConditions).split(" ").joinToString(" ") {
            it.capitalize(locale).trim()
        }

        decline_btn.setOnClickListener { showDismissDialog() }
        accept_btn.setOnClickListener {
            // Both buttons stay disabled until an AcceptFailed event arrives, so a double tap
            // cannot send a second accept while one is pending.
            accept_btn.isEnabled = false
            decline_btn.isEnabled = false
            termsAndConditionsViewModel.onAcceptTermsAndConditions()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable in touch mode and hold focus to receive hardware key events
        // through the listener set next.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the listener so back presses are not intercepted while the fragment is not
        // resumed.
        view?.setOnKeyListener(null)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up half of a back press opens the dialog, so one press shows one dialog.
        // Returning true consumes it, so the default back navigation does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            showDismissDialog()
            return true
        }
        return false
    }

    private fun showDismissDialog() {
        val dialog = AcceptDeclineDialog.newInstance(
            getString(R.string.TermsOfService_DeclineConfirmationDialog_title),
            getString(R.string.TermsOfService_DeclineConfirmationDialog_body),
            getString(R.string.TermsOfService_DeclineConfirmationDialog_declineBtn),
            getString(R.string.TermsOfService_DeclineConfirmationDialog_cancelBtn)
        )
        // A true result means the user confirmed the decline; cancelling does nothing and leaves
        // the terms on screen.
        dialog.listener = { accepted: Boolean ->
            if (accepted) {
                termsAndConditionsViewModel.onDeclineTermsAndConditions()
            }
        }
        dialog.show(parentFragmentManager, null)
    }
}
