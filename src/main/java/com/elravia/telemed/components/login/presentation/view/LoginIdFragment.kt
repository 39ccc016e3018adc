/*
 * Runs the login screen where the user enters an ID and, when the view model asks for it, a phone
 * number, then hands both to LoginIdViewModel. onViewCreated builds the UI, then subscribes to two
 * flows before calling init on the view model. The uiState flow drives which fields show, the
 * organization logo and whether inputs are enabled. The eventsFlow drives one-off outcomes:
 * navigating to the OTP or block screens, or marking the fields as wrong. Subscriptions use
 * viewLifecycleOwner, so they follow the view's lifecycle rather than the fragment's.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.graphics.drawable.Animatable
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.BuildConfig
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.EditTextLayout
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.UmmanuEditText
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view_model.LoginIdViewModel
import com.elravia.telemed.components.utils.ExtendedAccessibilityDelegate
import com.elravia.telemed.components.utils.FlowObserver
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.apache.log4j.Logger
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * Fragment for the login ID step, created by injection and built on the fragment_login_id layout.
 */
class LoginIdFragment @Inject constructor() : LoginFragment(R.layout.fragment_login_id) {

    /**
     * The view model is scoped to this fragment, so it outlives view recreation while the fragment
     * stays.
     */
    private val loginIdViewModel by viewModels<LoginIdViewModel>()

    companion object {
        private val LOG: Logger = FemiLogger.getLogger(LoginIdFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupAccessibility()
        subscribeIdScreenViewState()
        subscribeViewStateEvents()

        // Called only after both flows are subscribed, so this screen's collectors are in place
        // before init runs.
        loginIdViewModel.init()
    }

    private fun setupUI() {
        // If the GIF cannot be built, the failure is captured and the loader keeps no Animatable
        // background, so the later start call is skipped.
        runCatching {
            val gifFromResource = GifDrawable(resources, R.drawable.submit_loader)
            requireView().findViewById<GifImageView>(R.id.submit_loader).background = gifFromResource
            gifFromResource
        }

        requireView().findViewById<FemiButton>(R.id.submit).text = getString(R.string.General_Next)

        requireView().findViewById<FemiButton>(R.id.submit).setOnClickListener(::onSubmitClick)
        // The language picker is shown only when the build defines an organization ID.
        requireView().findViewById<View>(R.id.language_layout).isVisible =
                BuildConfig.ORGANIZATION_ID != null

        requireView().findViewById<LinearLayout>(R.id.language_layout).setOnClickListener {
            findNavController().navigate(login_nav_graph.action.to_languages)
        }
    }

    private fun onSubmitClick(view: View) {
        view.hideKeyboard()
        // All whitespace is removed, so " AB 12 " is sent as "AB12".
        val policyId = requireView().findViewById<EditTextLayout>(R.id.edit_text_layout).text
            ?.toString()?.filterNot { it.isWhitespace() }
        // A hidden phone field yields null, which the view model receives as no phone.
        val phoneNumber = if (requireView().findViewById<UmmanuEditText>(R.id.phone_edit).isVisible) {
            requireView().findViewById<UmmanuEditText>(R.id.phone_edit).text?.toString()
        } else {
            null
        }

        val policyBlank = policyId.isNullOrEmpty()
        // A phone counts as blank only while its field is visible, so a hidden field never blocks
        // submit.
        val phoneBlank = requireView().findViewById<UmmanuEditText>(R.id.phone_edit).isVisible && phoneNumber.isNullOrEmpty()

        // Both checks run independently, so an empty ID and an empty phone show both errors in one
        // tap.
        if (policyBlank) {
            val editTextLayout = requireView().findViewById<EditTextLayout>(R.id.edit_text_layout)
            editTextLayout.setError(R.string.MobileAccessibility_Login_ID_NoCredentialsMessage_Label)
            LOG.debug("Unable to submit empty ID")
        }
        if (phoneBlank) {
            requireView().findViewById<UmmanuEditText>(R.id.phone_edit).setError(true)
            LOG.debug("Unable to submit empty phone")
        }

        if (policyBlank.not() && phoneBlank.not()) {
            // policyBlank is false here, so policyId is non-null and requireNotNull cannot throw.
            loginIdViewModel.onSubmit(requireNotNull(policyId), phoneNumber)
        }
    }

    private fun subscribeIdScreenViewState(): FlowObserver<LoginIdViewModel.ViewState> =
        loginIdViewModel.uiState
            .onEach(::setPolicyIdScreenViewState)
            .observeInLifecycle(viewLifecycleOwner)

    private fun subscribeViewStateEvents(): FlowObserver<LoginIdViewModel.ViewStateEvent> =
        loginIdViewModel.eventsFlow
            .onEach(::onViewStateEvent)
            .observeInLifecycle(viewLifecycleOwner)

    private suspend fun onViewStateEvent(event: LoginIdViewModel.ViewStateEvent) {
        when (event) {
            is LoginIdViewModel.ViewStateEvent.PolicySubmitSuccess -> {
                requireView().findViewById<EditTextLayout>(R.id.edit_text_layout).setSuccess()
                // The 700 ms wait runs on Dispatchers.Default, and navigation then resumes on the
                // collector's context.
                withContext(Dispatchers.Default) {
                    // Keep the success state on screen briefly before navigating
                    delay(700)
                }
                findNavController().navigate(login_nav_graph.action.to_otp)
            }
            is LoginIdViewModel.ViewStateEvent.LoginBlock -> {
                findNavController().navigate(login_nav_graph.action.to_block)
            }
            is LoginIdViewModel.ViewStateEvent.InvalidPolicy -> {
                // An invalid policy marks both the ID field and the phone field, since either may
                // be wrong.
                requireView().findViewById<EditTextLayout>(R.id.edit_text_layout)
                    .setError(R.string.Authentication_Login_Common_Error_IncorrectCredentials)
                requireView().findViewById<UmmanuEditText>(R.id.phone_edit).setError(true)
            }
        }
    }

    private fun setPolicyIdScreenViewState(viewState: LoginIdViewModel.ViewState) {
        requireView().findViewById<View>(R.id.phone_edit).isVisible = viewState.showPhone

        when {
            // The logo value is tried in order: empty uses the placeholder, a valid URL is loaded
            // directly, and anything else is treated as Base64.
            viewState.organizationLogo.isEmpty() ->
                requireView().findViewById<ImageView>(R.id.logo).let { logoImageView ->
                    GlideApp.with(this)
                        .load(R.drawable.logo_placeholder)
                        .into(logoImageView)
                }
            URLUtil.isValidUrl(viewState.organizationLogo) -> {
                requireView().findViewById<ImageView>(R.id.logo).let { logoImageView ->
                    GlideApp.with(this)
                        .load(viewState.organizationLogo)
                        .into(logoImageView)
                }
            }
            else -> requireView().findViewById<ImageView>(R.id.logo).let { logoImageView ->

                // Strip a data-URI prefix, keeping only the encoded payload
                val base64Separator = "base64,".toRegex()
                // The pattern must match the whole string, and `.` does not match line breaks, so
                // a value with line breaks keeps its full text. For
                // "data:image/png;base64,<payload>" the split yields "<payload>" at index 1.
                val encodedImage = ".*$base64Separator.*".toRegex().let {
                    if (it.matches(viewState.organizationLogo)) {
                        base64Separator.split(viewState.organizationLogo)[1]
                    } else {
                        viewState.organizationLogo
                    }
                }
                GlideApp.with(this)
                    .asBitmap()
                    .load(Base64.decode(encodedImage, Base64.DEFAULT))
                    .into(logoImageView)
            }
        }

        // Only Data and Error states allow input; any other state disables the fields and the
        // button and shows the loading animation.
        val enabled =
            viewState is LoginIdViewModel.ViewState.Data || viewState is LoginIdViewModel.ViewState.Error

        requireView().findViewById<EditTextLayout>(R.id.edit_text_layout).isEnabled = enabled
        requireView().findViewById<UmmanuEditText>(R.id.phone_edit).isEnabled = enabled
        requireView().findViewById<FemiButton>(R.id.submit).isEnabled = enabled

        // The animation layout and the submit arrow swap places: when input is enabled, the arrow
        // shows and the animation hides.
        requireView().findViewById<View>(R.id.animation_layout).isGone = enabled
        requireView().findViewById<View>(R.id.submit_arrow).isVisible = enabled

        if (enabled.not()) {
            (requireView().findViewById<GifImageView>(R.id.submit_loader).background as? Animatable)?.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tagged on every resume, so returning to this screen counts again.
        AnalyticsUtils.tagScreen(requireActivity(), "login ID")
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(
            requireView().findViewById<ImageView>(R.id.logo),
            object : ExtendedAccessibilityDelegate() {
                // Once the node is initialized, the logo is marked non-clickable so accessibility
                // services do not offer tap actions on it.
                override fun onInitialized(host: View?, info: AccessibilityNodeInfoCompat?) {
                    requireView().findViewById<ImageView>(R.id.logo).isClickable = false
                    requireView().findViewById<ImageView>(R.id.logo).isLongClickable = false
                }
            }
        )

        // After 500 ms, a focus event is sent to the ID message so screen readers announce it. Any
        // exception is ignored, such as requireView throwing when the view is already gone.
        Handler().postDelayed({
            try {
                requireView().findViewById<FemiTextView>(R.id.id_message)
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } catch (ignored: Exception) {
            }
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate set in setupAccessibility is cleared from the logo here.
        requireView().findViewById<ImageView>(R.id.logo).accessibilityDelegate = null
    }
}
