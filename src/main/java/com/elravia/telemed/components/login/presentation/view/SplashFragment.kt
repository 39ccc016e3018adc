/*
 * Shows the splash screen and carries out what its view model decides. When the view is created it
 * records a start time, starts collecting the view model's state and event flows, and passes the
 * logout flag and the Firebase dynamic link lookup from the launching intent to viewModel.init.
 * State updates fill in the version label and the organization logo. Events lead to navigation,
 * update dialogs, Play Services recovery, an organization switch prompt or the welcome animation.
 * Each navigation event, and finishing when Play Services cannot be fixed, first waits out the
 * rest of MINIMAL_START_TIME; results from the Play Store and Play Services activities go back to
 * the view model through two launchers.
 */
package com.elravia.telemed.components.login.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.dialogs.AcceptDeclineDialog
import com.elravia.telemed.components.dialogs.ForceToUpdateDialog
import com.elravia.telemed.components.dialogs.ForceToUpdateListener
import com.elravia.telemed.components.dialogs.SuggestToUpdateDialog
import com.elravia.telemed.components.dialogs.SuggestToUpdateListener
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view.dialog.PlayServicesDialog
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import com.elravia.telemed.components.login_old.ResizeBubbleAnimation
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.RightToLeftImageFlipper
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.apache.log4j.Logger

class SplashFragment @Inject constructor() : LoginFragment(
    R.layout.fragment_splash
) {
    companion object {
        /**
         * Length in milliseconds of the bubble resize animation started by the
         * StartInitialAnimation event.
         */
        private const val WELCOME_ANIMATION_DURATION: Long = 700
        /**
         * Shortest time in milliseconds, counted from startTime, before the splash navigates away
         * or finishes the activity.
         */
        private const val MINIMAL_START_TIME: Long = 2000
        private val LOG: Logger =
            FemiLogger.getLogger(SplashFragment::class.java)
    }

    private val viewModel: SplashScreenViewModel by viewModels()

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. The result code is ignored: coming back from the
     * Play Store always calls onVersionCheckResult.
     */
    private val versionCheckLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onVersionCheckResult()
        }

    /**
     * Receives the return from the Google Play Services error resolution activity and asks the
     * view model to check again, whatever the result code.
     */
    private val playServicesCheckLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onGoogleServicesCheck()
        }

    /**
     * Wall clock time in milliseconds set in onViewCreated. It stays 0 until then, and
     * calculateDelayTime measures from it.
     */
    private var startTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        // Recorded after setupUI and before the flows are collected or init is called, so the
        // minimum splash time covers the view model's startup work.
        startTime = System.currentTimeMillis()

        subscribeSplashViewStateEvents()
        subscribeSplashViewState()

        // The host activity's intent supplies both inputs to init. A detached fragment throws here
        // rather than starting with no input.
        val intent = activity?.intent ?: throw IllegalArgumentException("Required value was null.")
        // True only when the action exactly matches the logout action string. A null action gives
        // false.
        val showLogout = intent.action?.equals("com.elravia.telemed.action.LOGOUT") ?: false
        // getDynamicLink returns a Task that may still be pending. It is passed to init as it is,
        // without waiting for it here.
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        viewModel.init(showLogout, pendingDynamicLinkData)
    }

    private fun subscribeSplashViewState() =
        viewModel.uiState
            .onEach { viewState ->
                setSplashScreenViewState(viewState)
            }
            .observeInLifecycle(viewLifecycleOwner)

    /**
     * Only the Data state changes views. Any other state leaves the version text and logo as they
     * are.
     */
    private fun setSplashScreenViewState(viewState: SplashScreenViewModel.ViewState) {
        if (viewState is SplashScreenViewModel.ViewState.Data) {
            requireView().findViewById<FemiTextView>(R.id.version_tv).text =
                getString(R.string.version_formatted, viewState.versionName)
            // organizationLogo comes in one of three forms: empty loads the placeholder drawable,
            // a valid URL is loaded by Glide, and anything else is treated as Base64 image data.
            if (viewState.organizationLogo.isEmpty()) {
                GlideApp.with(this)
                    .load(R.drawable.logo_placeholder)
                    .into(requireView().findViewById(R.id.logo))
            } else {
                if (URLUtil.isValidUrl(viewState.organizationLogo)) {
                    GlideApp
                        .with(this)
                        .load(viewState.organizationLogo)
                        .into(requireView().findViewById(R.id.logo))
                } else {
                    // Strip a data URI prefix before decoding the Base64 payload
                    var encodedImage: String = viewState.organizationLogo
                    // For example "data:image/png;base64,AAAA" splits into "data:image/png;" and
                    // "AAAA", and only the second part is decoded. A bare Base64 string skips this
                    // step.
                    if (Regex(".*base64,.*").matches(encodedImage)) {
                        encodedImage = encodedImage.split("base64,".toRegex()).toTypedArray()[1]
                    }
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // nothing in this method catches it.
                    val decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                    GlideApp
                        .with(this)
                        .asBitmap()
                        .load(decodedString)
                        .into(requireView().findViewById(R.id.logo))
                }
            }
        }
    }

    private fun setupUI() {
        // accessibilityTraversalBefore exists from API 22. It makes screen readers reach the
        // welcome container before the logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            requireView().findViewById<RelativeLayout>(R.id.welcome_container)
                .accessibilityTraversalBefore = R.id.logo
        }

        // The bubble image is handed to RightToLeftImageFlipper so the layout direction can be
        // taken into account before any animation runs.
        RightToLeftImageFlipper.flipImageRightToLeftIfNeeded(
            requireView().findViewById(
                R.id.bubble_image
            )
        )
    }

    private fun subscribeSplashViewStateEvents() =
        viewModel.eventsFlow
            .onEach { event ->
                onViewStateEvent(event)
            }
            .observeInLifecycle(viewLifecycleOwner)

    /**
     * Declared suspend because most branches wait with delay before acting. It runs inside the
     * coroutine that collects eventsFlow, so events are handled one after another.
     */
    private suspend fun onViewStateEvent(viewState: SplashScreenViewModel.Event) {
        when (viewState) {
            is SplashScreenViewModel.Event.VersionCheckResult -> {
                // forceUpdate picks the dialog with no way out over the one the user can dismiss.
                val mustToUpdate = viewState.forceUpdate
                if (mustToUpdate) {
                    showMustToUpdate()
                } else {
                    showSuggestToUpdate()
                }
            }

            is SplashScreenViewModel.Event.StartListActivity -> {
                // The wait lets the splash stay on screen for at least MINIMAL_START_TIME. Once
                // withContext returns, navigation runs back on the collector's context.
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }

                // NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task, so
                // Back cannot return to the splash.
                val rootExtras =
                    ActivityNavigator.Extras.Builder()
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .build()

                findNavController().navigate(
                    login_nav_graph.action.to_main_activity,
                    null,
                    null,
                    rootExtras
                )
            }

            is SplashScreenViewModel.Event.ShowLogin -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }

                findNavController().navigate(login_nav_graph.action.to_home)
            }

            is SplashScreenViewModel.Event.ShowLoginCredentials -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }

                findNavController().navigate(login_nav_graph.action.to_credentials)
            }

            is SplashScreenViewModel.Event.OnCheckGoogleServicesError -> {
                LOG.debug("Google services are not available")

                // A resolvable error shows PlayServicesDialog. Its callback launches Google's
                // resolution intent, and the outcome reaches onGoogleServicesCheck through
                // playServicesCheckLauncher.
                if (viewState.resolvable) {
                    LOG.debug("Trying to solve problem with google services")

                    val dialog =
                        PlayServicesDialog.newInstance(viewState.checkResult)

                    dialog.listener = {
                        val intent = GoogleApiAvailability.getInstance()
                            .getErrorResolutionIntent(context, viewState.checkResult, null)
                        playServicesCheckLauncher.launch(intent)
                    }
                    dialog.show(parentFragmentManager, "PlayServicesDialog")
                } else {
                    // An unresolvable error shows a toast, waits out the rest of the minimum
                    // splash time so the message can be read, and then finishes the activity.
                    LOG.error("Cannot resolve problem with google play services")

                    Toast.makeText(
                        requireContext(),
                        "App is not able to work without google play services, please update",
                        Toast.LENGTH_LONG
                    )
                        .show()

                    withContext(Dispatchers.Default) {
                        delay(calculateDelayTime())
                    }

                    requireActivity().finish()
                }
            }

            is SplashScreenViewModel.Event.SwitchOrganization -> {
                val dialog: AcceptDeclineDialog = AcceptDeclineDialog.newInstance(
                    getString(R.string.SessionTermination_Label_SignoutDialog_Title),
                    getString(R.string.Authentication_SignOut_Implicit_Dialog_Body),
                    getString(R.string.SessionTermination_Label_SignoutBtn),
                    getString(R.string.General_Cancel)
                )
                // The dialog returns true for the sign-out button and false for cancel. Each
                // answer goes to its own view model callback so the flow can continue either way.
                dialog.listener = { yesButtonClicked ->
                    if (yesButtonClicked) {
                        viewModel.onSwitchOrganization()
                    } else {
                        viewModel.onDeclineOrganizationSwitch()
                    }
                }
                dialog.show(parentFragmentManager, null)
            }

            is SplashScreenViewModel.Event.StartGuestRoomActivity -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }

                val rootExtras =
                    ActivityNavigator.Extras.Builder()
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .build()

                findNavController().navigate(
                    login_nav_graph.action.to_guest_activity,
                    null,
                    null,
                    rootExtras
                )
            }

            is SplashScreenViewModel.Event.StartInitialAnimation -> {
                // The dots text is hidden and the welcome text shown before the animation starts,
                // because ResizeBubbleAnimation receives the welcome text view along with the
                // bubble.
                requireView().findViewById<FemiTextView>(R.id.dots_text)
                    .visibility = View.GONE

                requireView().findViewById<FemiTextView>(R.id.welcome_text)
                    .visibility = View.VISIBLE

                val animation =
                    ResizeBubbleAnimation(
                        requireView().findViewById(R.id.bubble_image),
                        requireView().findViewById(R.id.welcome_text),
                        resources.getDimensionPixelOffset(R.dimen.splash_bubble_start_width),
                        resources.getDimensionPixelOffset(R.dimen.splash_bubble_final_width),
                        true
                    )

                // The animation grows the bubble from splash_bubble_start_width to
                // splash_bubble_final_width over WELCOME_ANIMATION_DURATION.
                animation.duration = WELCOME_ANIMATION_DURATION
                requireView().findViewById<View>(R.id.bubble_image).startAnimation(animation)
            }

            is SplashScreenViewModel.Event.StartDetailsActivity -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }

                val rootExtras =
                    ActivityNavigator.Extras.Builder()
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .build()
                // The appointment id goes to the details activity as an argument under the key
                // "appointmentId".
                val extra = bundleOf("appointmentId" to viewState.appointmentId)
                findNavController().navigate(
                    login_nav_graph.action.to_details_activity,
                    extra,
                    null,
                    rootExtras
                )
            }

            SplashScreenViewModel.Event.ShowTermsOfService -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }
                findNavController().navigate(login_nav_graph.action.to_terms_and_conditions)
            }

            SplashScreenViewModel.Event.UserBlocked -> {
                withContext(Dispatchers.Default) {
                    delay(calculateDelayTime())
                }
                findNavController().navigate(login_nav_graph.action.to_block)
            }
        }
    }

    /**
     * Returns the time left until MINIMAL_START_TIME and never a negative value. With 500 ms
     * elapsed it returns 1500. With 2500 ms elapsed it returns 0, so navigation happens at once.
     */
    private fun calculateDelayTime(): Long {
        val currentTime = System.currentTimeMillis() - startTime
        return if (currentTime < MINIMAL_START_TIME) {
            MINIMAL_START_TIME - currentTime
        } else {
            0
        }
    }

    /**
     * Accepting opens the Play Store. Declining calls onVersionCheckResult straight away, which is
     * the same callback versionCheckLauncher makes when the user returns from the store.
     */
    private fun showSuggestToUpdate() {
        val dialog = SuggestToUpdateDialog()
        dialog.setListener(object : SuggestToUpdateListener {
            override fun onSuggestToUpdate(update: Boolean) {
                if (update) {
                    openPlayMarket()
                } else {
                    viewModel.onVersionCheckResult()
                }
            }
        })
        dialog.show(parentFragmentManager, "SuggestToUpdate")
    }

    /**
     * This dialog has only the update action. The flow continues only through versionCheckLauncher
     * after the Play Store activity returns.
     */
    private fun showMustToUpdate() {
        val dialog = ForceToUpdateDialog()
        dialog.setListener(object : ForceToUpdateListener {
            override fun onForceToUpdate() {
                openPlayMarket()
            }
        })
        dialog.show(parentFragmentManager, "ForceToUpdate")
    }

    /**
     * The intent is limited to the Play Store package. If no activity in that package can handle
     * it, launch throws ActivityNotFoundException.
     */
    fun openPlayMarket() {
        val appPackageName: String = requireContext().applicationContext.packageName
        val marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        marketIntent.setPackage("com.android.vending")
        versionCheckLauncher.launch(marketIntent)
    }

    override fun onResume() {
        super.onResume()
        // Tags the screen as "splash" on every resume, including when the user comes back from the
        // Play Store or the Play Services resolution activity.
        AnalyticsUtils.tagScreen(this.requireContext(), "splash")
    }
}
