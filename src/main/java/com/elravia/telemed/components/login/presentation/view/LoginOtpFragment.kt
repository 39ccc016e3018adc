/*
 * Runs the one-time-passcode step of sign-in: it wires the code field, submit, resend and back
 * buttons, then renders three streams from LoginOtpViewModel. Loading and data states lock or
 * unlock the form and show the masked phone number. Countdown states drive the resend timer.
 * One-off events decide what follows a submit: an error on the field, a dialog, or navigation.
 * Some success events first mark the field successful and lock the form, then wait briefly before
 * leaving. The Meizu and Xiaomi variants instead open a dialog that sends the user to device
 * settings, and the return from settings is reported back to the view model.
 */
package com.elravia.telemed.components.login.presentation.view

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

import com.elravia.telemed.components.R
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.dialogs.MeizuGoToSettingsDialog
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.dialogs.XiaomiPermissionsDialog
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel.OtpCountdownViewState
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel.OtpEvent
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel.ViewState
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.components.utils.extentions.announceAccessibilityText
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.core.utils.VendorUtils

import kotlinx.android.synthetic.main.fragment_login_otp.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import org.apache.log4j.Logger

import pl.droidsonroids.gif.GifDrawable

import java.io.IOException

import javax.inject.Inject

/**
 * Built by injection; the base LoginFragment receives the layout id. Everything below assumes the
 * synthetic view references from that layout exist.
 */
class LoginOtpFragment @Inject constructor() :
    LoginFragment(R.layout.fragment_login_otp) {

    private val loginOtpViewModel: LoginOtpViewModel by viewModels()
    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it starts. The returned result is ignored: any return from the settings
     * screen triggers onReturnFromDeviceSettings.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loginOtpViewModel.onReturnFromDeviceSettings()
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and accessibility are set before the collectors start, because every handler
        // below writes to these views. The countdown is started only after all three collectors
        // are attached.
        setupUI()
        subscribeOtpEvents()
        subscribeForLoadingViewState()
        subscribeForOtpCountdownViewState()
        loginOtpViewModel.startOtpCountdown()
    }

    /**
     * Each emitted OtpEvent is handled by onOtpEvent, which may suspend while it waits before
     * navigating.
     */
    private fun subscribeOtpEvents() = loginOtpViewModel.eventsFlow
        .onEach(::onOtpEvent)
        .observeInLifecycle(viewLifecycleOwner)

    private fun setupUI() {
        send_sms_again.setOnClickListener { onResendOtp() }
        submit.setOnClickListener { onSubmitOtp() }
        button_back.setOnClickListener { findNavController().navigateUp() }
        // The loader area stays hidden until a Loading state calls startProgress.
        animation_layout.visibility = View.GONE
        val headerText = context?.getString(R.string.Authentication_Login_Label_SignIn)
        header.text = headerText
        setupAccessibility()
        // If the GIF cannot be decoded, submit_loader keeps a non-Animatable background. The as?
        // casts in startProgress and stopProgress then make start and stop do nothing.
        try {
            val gifFromResource = GifDrawable(resources, R.drawable.submit_loader)
            submit_loader.background = gifFromResource
        } catch (e: IOException) {
            logger.error("Unable to create animation drawable.")
        }
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityHeading(header, true)
        // Both strings are joined with "." so a screen reader reads them as two sentences.
        otp_message.contentDescription =
            getString(R.string.Authentication_Otp_Label_OTPSent) + "." +
                getString(R.string.MobileAccessibility_LoginPage_OTPTimer_Label)

        // After 600 ms, a focus event is sent to the message so accessibility services read it
        // once the screen has settled. Any exception from that send is swallowed.
        Handler().postDelayed(
            {
                try {
                    otp_message.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } catch (e: Exception) {
                }
            }, 600
        )
    }

    private fun subscribeForLoadingViewState() = loginOtpViewModel.uiState
        .onEach(::setLoadingViewState)
        .observeInLifecycle(viewLifecycleOwner)

    private fun subscribeForOtpCountdownViewState() = loginOtpViewModel.otpUiState
        .onEach(::setOtpCountDownViewState)
        .observeInLifecycle(viewLifecycleOwner)

    private suspend fun onOtpEvent(event: OtpEvent) {
        when (event) {
            is OtpEvent.LoginTokenExpired -> {
                // The error is shown first. onLoginTokenExpired then shows a snackbar and leaves
                // this screen.
                showOtpError()
                onLoginTokenExpired()
            }
            is OtpEvent.SubmitInvalidOtp -> showOtpError()
            is OtpEvent.SubmitOtpExpired -> showOtpExpired()
            is OtpEvent.LoginBlock -> {
                with(findNavController()) {
                    navigate(
                        login_nav_graph.action.to_block
                    )
                }
            }
            is OtpEvent.GenericError -> showOtpError()
            is OtpEvent.ChangePasswordRequired -> {
                // Submit is disabled before navigating so the code cannot be sent again while the
                // transition runs.
                submit.isEnabled = false
                findNavController().navigate(
                    login_nav_graph.action.to_new_password
                )
            }
            is OtpEvent.MeizuBackgroundRestrictions -> {
                // The login is shown as successful and the form is locked. The user is then routed
                // to vendor settings through the dialog rather than navigated onward.
                otp_edit_text_layout.setSuccess()
                otp_edit_text_layout.isEnabled = false
                otp_message.setText(R.string.Authentication_Login_Label_LoginSuccessful)
                submit.isEnabled = false
                showMeizuBackgroundPermissionsDialog()
            }
            is OtpEvent.XiaomiBackgroundRestrictions -> {
                otp_edit_text_layout.setSuccess()
                otp_edit_text_layout.isEnabled = false
                otp_message.setText(R.string.Authentication_Login_Label_LoginSuccessful)
                submit.isEnabled = false
                showXiaomiPermissionsDialog()
            }
            is OtpEvent.OtpLogin -> {
                otp_edit_text_layout.setSuccess()
                otp_edit_text_layout.isEnabled = false
                otp_message.setText(R.string.Authentication_Login_Label_LoginSuccessful)
                submit.isEnabled = false
                // The wait runs on Dispatchers.Default. The collector's context is restored before
                // navigation. For example, an event delay of 700 means 700 ms with the success
                // message visible.
                withContext(Dispatchers.Default) {
                    delay(event.delay)
                }
                // CLEAR_TASK together with NEW_TASK starts the target activity in a fresh task.
                // The login activity is therefore not left behind it on Back.
                val androidNavigatorExtras: Navigator.Extras = ActivityNavigator.Extras
                    .Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .build()
                // With no appointmentId the main activity opens. Otherwise the details activity
                // receives the id under the "appointmentId" key.
                if (event.appointmentId == null) {
                    findNavController().navigate(
                        login_nav_graph.action.to_main_activity,
                        null, null, androidNavigatorExtras
                    )
                } else {
                    val bundle = bundleOf("appointmentId" to event.appointmentId)
                    findNavController().navigate(
                        login_nav_graph.action.to_details_activity, bundle, null, androidNavigatorExtras
                    )
                }
            }
            is OtpEvent.TermsOfServiceRequired -> {
                otp_edit_text_layout.setSuccess()
                otp_edit_text_layout.isEnabled = false
                otp_message.setText(R.string.Authentication_Login_Label_LoginSuccessful)
                submit.isEnabled = false
                withContext(Dispatchers.Default) {
                    // A fixed 700 ms pause, so the success message is seen before the terms screen
                    // opens.
                    delay(700)
                }
                with(findNavController()) {
                    navigate(
                        login_nav_graph.action.to_terms_and_conditions
                    )
                }
            }
            else -> {}
        }
    }

    private fun setOtpCountDownViewState(viewState: OtpCountdownViewState) {
        when (viewState) {
            is OtpCountdownViewState.Tick -> {
                progress_layout.visibility = View.VISIBLE
                send_sms_again.isEnabled = false
                val progressBar = progress
                progressBar.progress = viewState.timeLeft.toInt()
                sms_counter.text = viewState.timeLeft.toString()
            }
            is OtpCountdownViewState.Finished -> {
                // Only the finished countdown unlocks resend and hides the timer.
                progress_layout.visibility = View.GONE
                send_sms_again.isEnabled = true
            }
        }
    }

    private fun setLoadingViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                startProgress()
            }
            is ViewState.Data -> {
                stopProgress()
                // A null masked number leaves the existing message text unchanged.
                viewState.maskedPhoneNumber?.let { phoneNumber ->
                    otp_message.text = getString(
                        R.string.Authentication_Otp_Label_OTPSent_Placeholder,
                        phoneNumber
                    )
                }
            }
            is ViewState.Success -> {}
        }
    }

    private fun showMeizuBackgroundPermissionsDialog() {
        // The vendor-specific permissions intent is tried first. Any exception while building or
        // launching it falls back to the app's details settings page.
        MeizuGoToSettingsDialog {
            try {
                activityResultLauncher.launch(
                    VendorUtils.Meizu.getStartPermissionsSettingsIntent(AppComponent.get().applicationId())
                )
            } catch (ex: Exception) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI selects this app's details page, using the application id
                // from AppComponent.
                intent.data = Uri.parse("package:" + AppComponent.get().applicationId())
                activityResultLauncher.launch(intent)
            }
        }.show(parentFragmentManager, "MeizuGoToSettingsDialog")
    }

    private fun showXiaomiPermissionsDialog() {
        XiaomiPermissionsDialog {
            // Xiaomi always goes straight to the app's details settings page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + AppComponent.get().applicationId())
            activityResultLauncher.launch(intent)
        }.show(parentFragmentManager, "XiaomiPermissionsDialog")
    }

    private fun showOtpError() {
        otp_edit_text_layout
            .setError(R.string.Authentication_Otp_Common_Error_IncorrectOTP)
    }

    private fun showOtpExpired() {
        // The rejected code is cleared before the dialog appears, so the user must enter a fresh
        // one.
        otp_edit_text_layout
            .text = null

        AnalyticsUtils.tagScreen(requireActivity(), "expired otp notification")
        MessageDialog.newInstance(
            R.string.General_Error,
            R.string.Authentication_Otp_Error_OTPExpired
        ).show(parentFragmentManager, MessageDialog.TAG)
    }

    private fun onSubmitOtp() {
        val text = otp_edit_text_layout.text
        // A null or empty field only shows an error. Otherwise resend is locked during submission,
        // and the view model is told whether runtime permissions are still missing.
        if (!text.isNullOrEmpty()) {
            send_sms_again.isEnabled = false
            loginOtpViewModel.submitOtp(text.toString(), needShowPermissionsDialog())
        } else {
            otp_edit_text_layout
                .setError(R.string.MobileAccessibility_Login_ID_NoOTPMessage_Label)
        }
    }

    private fun onResendOtp() {
        // Each resend restarts the countdown, which emits Tick states that lock resend again.
        loginOtpViewModel.resendOtp()
        loginOtpViewModel.startOtpCountdown()

        // Announces the timer label so screen-reader users learn a new countdown began.
        context?.let { context ->
            context.announceAccessibilityText(
                R.string.MobileAccessibility_LoginPage_OTPTimer_Label
            )
        }
    }

    private fun startProgress() {
        otp_edit_text_layout.isEnabled = false
        submit.isEnabled = false
        submit_arrow.visibility = View.GONE
        animation_layout.visibility = View.VISIBLE
        (submit_loader.background as? Animatable)?.start()
    }

    private fun stopProgress() {
        otp_edit_text_layout.isEnabled = true
        submit.isEnabled = true
        // Resend is re-enabled only if the countdown has already finished. Loading that ends
        // mid-countdown keeps it locked.
        send_sms_again.isEnabled =
            loginOtpViewModel.otpUiState.value is OtpCountdownViewState.Finished
        submit_arrow.visibility = View.VISIBLE
        animation_layout.visibility = View.GONE
        (submit_loader.background as? Animatable)?.stop()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tagged on every resume, not only on first display.
        AnalyticsUtils.tagScreen(requireActivity(), "otp")
    }

    private fun onLoginTokenExpired() {
        (activity as? LoginActivity)?.snackbarManager
            ?.createSnackbar(
                resources.getString(R.string.SessionTermination_Idlesignout_Error_SessionExpired)
            )
            ?.show()

        with(findNavController()) {
            navigateUp()
        }
    }

    private fun needShowPermissionsDialog(): Boolean {
        // Below API 23 this is always false. From 23 on, it is true if any of camera, microphone
        // or phone-state permission is not granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
            PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED
            )
    }

    companion object {
        /**
         * A single logger shared by all instances; it is used only when the submit animation fails
         * to load.
         */
        private val logger: Logger = FemiLogger.getLogger(LoginOtpFragment::class.java)
    }
}
