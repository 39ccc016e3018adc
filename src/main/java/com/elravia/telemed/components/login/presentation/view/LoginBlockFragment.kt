/*
 * Displays a login lockdown countdown and leaves the screen when it ends. The fragment collects
 * the view model's state flow while its view exists. Each Tick redraws a progress bar, a
 * remaining-time number and a localized lockout message, and EndTime hides the progress area and
 * navigates up. Back presses are intercepted through the base class and ignored, so the back
 * button cannot end the countdown early.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.login.presentation.view_model.LoginBlockViewModel
import com.elravia.telemed.components.utils.FlowObserver
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

import org.apache.log4j.Logger

/**
 * Passing true makes LoginFragment register a back callback that routes to the empty onBackPressed
 * below.
 */
class LoginBlockFragment @Inject constructor() : LoginFragment(R.layout.fragment_login_block, true) {

    private val loginBlockViewModel: LoginBlockViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_block, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeForLoadingViewState()
    }

    private fun subscribeForLoadingViewState(): FlowObserver<LoginBlockViewModel.BlockViewState> {
        // All state handling happens in onEach, so the observer's own block is empty. Using
        // viewLifecycleOwner ties collection to the view rather than the fragment, which matters
        // because the handlers look up views.
        val flow = loginBlockViewModel.uiState
            .onEach { setBlockViewState(it) }

        return FlowObserver(viewLifecycleOwner, flow) {}
    }

    private fun setBlockViewState(viewState: LoginBlockViewModel.BlockViewState) {
        when (viewState) {
            is LoginBlockViewModel.BlockViewState.Tick -> {
                val timeModel = viewState.timeModel
                // The bar counts down from max toward 0, and secondaryProgress set to max draws
                // the full track behind it.
                val progressBar: ProgressBar = view!!.findViewById(R.id.progress)
                progressBar.max = timeModel.totalTimeSeconds.toInt()
                progressBar.progress = timeModel.timeLeftSeconds.toInt()
                progressBar.secondaryProgress = timeModel.totalTimeSeconds.toInt()

                val timeRemain: FemiTextView = view!!.findViewById(R.id.time_remaining)
                timeRemain.text = getRemainTimeLabel(timeModel.timeLeftSeconds)

                val error: FemiTextView = view!!.findViewById(R.id.lockdown_message)
                error.text = getMessageString(timeModel.timeLeftSeconds)
            }
            is LoginBlockViewModel.BlockViewState.EndTime -> {
                LOG.info("Block timer expired")
                val progressLayout: RelativeLayout = view!!.findViewById(R.id.progress_layout)
                progressLayout.visibility = View.GONE
                endBlock()
            }
        }
    }

    /**
     * Rounds up to whole minutes once at least a minute remains, otherwise returns raw seconds.
     * For example, 125 s splits into 2 min 5 s and is bumped to "3", 120 s gives "2" and 45 s
     * gives "45". No unit is included; the unit appears only in the message text.
     */
    private fun getRemainTimeLabel(seconds: Long): String {
        var minutes = TimeUnit.SECONDS.toMinutes(seconds)
        var secs: Long = seconds - TimeUnit.MINUTES.toSeconds(minutes)
        if (minutes != 0L) {
            if (secs != 0L) {
                minutes++
            }
            secs = minutes
        }
        return secs.toString()
    }

    /**
     * Uses the same rounding as getRemainTimeLabel and picks the unit from the result. For
     * example, 125 s gives "3" with the minutes string and 45 s gives "45" with the seconds
     * string. That label is then substituted into the localized lockdown template.
     */
    private fun getMessageString(seconds: Long): String {
        var minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val secs: Long = seconds - TimeUnit.MINUTES.toSeconds(minutes)
        if (minutes != 0L) {
            if (secs != 0L) {
                minutes++
            }
        }

        val timeLabel: String = if (minutes == 0L) {
            secs.toString() + " " + getString(R.string.General_Seconds)
        } else {
            minutes.toString() + " " + getString(R.string.General_Minutes)
        }
        val error: String = getString(R.string.Authentication_Lockdown_Error_ExceededNumAttempts)
        return String.format(error, timeLabel)
    }

    /**
     * Returns to the destination that opened the lockdown screen.
     */
    private fun endBlock() = findNavController().navigateUp()

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.tagScreen(requireActivity(), "login lockdown")
    }

    /**
     * Replaces the base pop-or-finish behaviour, so the back button does nothing while the block
     * is active.
     */
    override fun onBackPressed() {
    }

    companion object {
        private val LOG: Logger = FemiLogger.getLogger(LoginBlockFragment::class.java)
    }
}
