/*
 * Drives the login step where the user picks an organization. On view creation it wires the
 * selector, submit button and language link, subscribes to the view model's state and event flows,
 * and only then requests the organization list. State updates toggle a loading animation and, once
 * data arrives, show the default organization's logo, fill the spinner and preselect that
 * organization. Events navigate to the credentials screen, show snackbars or mark the selector as
 * missing a choice, while selector callbacks send choices or reload requests back to the view
 * model.
 */
package com.elravia.telemed.components.login.presentation.view

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.model.OrganizationModel
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.login.presentation.view.views.OrganizationSelector
import com.elravia.telemed.components.login.presentation.view.views.OrganizationSpinnerAdapter
import com.elravia.telemed.components.login.presentation.view_model.LoginOrganizationViewModel
import com.elravia.telemed.components.utils.ExtendedAccessibilityDelegate
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.observeInLifecycle
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.utils.FemiLogger
import kotlinx.android.synthetic.main.fragment_login_organization.*
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import javax.inject.Inject
import org.apache.log4j.Logger
import pl.droidsonroids.gif.GifDrawable

class LoginOrganizationFragment @Inject constructor() :
    LoginFragment(
        R.layout.fragment_login_organization
    ),
    OrganizationSelector.OrganizationSelectorListener {

    /**
     * Assigned in setupUI, which runs before the state subscription, so it is set before any Data
     * state calls updateItems on it.
     */
    private lateinit var spinnerAdapter: OrganizationSpinnerAdapter
    private val logger: Logger = FemiLogger.getLogger(LoginOrganizationFragment::class.java)

    private val loginOrganizationViewModel by viewModels<LoginOrganizationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are prepared first and both flows are subscribed before the list
        // load is triggered.
        setupUI()
        setupAccessibility()
        subscribeForOrganisationViewState()
        subscribeForOrganizationEvents()
        loginOrganizationViewModel.loadOrganizationList()
    }

    private fun setupUI() {

        // If the GIF cannot be decoded, only a log entry is written and submit_loader keeps its
        // existing background; the Animatable casts in startProgress and stopProgress then start
        // or stop nothing unless that background is itself Animatable.
        try {
            val loader = GifDrawable(resources, R.drawable.submit_loader)
            submit_loader.background = loader
        } catch (exception: IOException) {
            logger.error("Unable to create animation drawable.")
        }

        spinnerAdapter = OrganizationSpinnerAdapter(requireContext())

        organization_selector.adapter = spinnerAdapter
        organization_selector.setOrganizationSelectorListener(this)

        // The loader area stays hidden until startProgress shows it.
        animation_layout.visibility = View.GONE

        submit.setOnClickListener {
            loginOrganizationViewModel.onNextPressed()
        }

        language_layout.setOnClickListener {
            findNavController().navigate(login_nav_graph.action.to_languages)
        }
    }

    private fun setupAccessibility() {
        // accessibilityTraversalAfter exists only from API 22, so older devices keep the layout's
        // default reading order.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            logo.accessibilityTraversalAfter = R.id.header_tv
        }

        // Whenever the delegate's onInitialized hook runs, the logo's click and long-click flags
        // are cleared again.
        ViewCompat.setAccessibilityDelegate(logo, object : ExtendedAccessibilityDelegate() {
            override fun onInitialized(host: View?, info: AccessibilityNodeInfoCompat?) {
                logo.isClickable = false
                logo.isLongClickable = false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the delegate, whose anonymous object refers to the logo view, when the view
        // hierarchy is destroyed.
        logo.accessibilityDelegate = null
    }

    /**
     * Collection is bound to viewLifecycleOwner, so it follows the view's lifecycle rather than
     * the fragment's.
     */
    private fun subscribeForOrganisationViewState() = loginOrganizationViewModel
        .uiState
        .onEach { viewState ->
            setOrganisationViewState(viewState)
        }.observeInLifecycle(viewLifecycleOwner)

    private fun subscribeForOrganizationEvents() = loginOrganizationViewModel
        .eventsFlow
        .onEach { viewEvent ->
            notify(viewEvent)
        }.observeInLifecycle(viewLifecycleOwner)

    /**
     * Despite the parameter name, this handles one-off events; OrganisationNotSelected only sets
     * the selector's error flag.
     */
    private fun notify(viewState: LoginOrganizationViewModel.Event) {
        when (viewState) {
            is LoginOrganizationViewModel.Event.Proceed -> findNavController().navigate(login_nav_graph.action.to_credentials)
            is LoginOrganizationViewModel.Event.NoInternetError -> showNoInternetMessage()
            is LoginOrganizationViewModel.Event.OrganisationError -> showOrganizationPickerErrorMessage()
            is LoginOrganizationViewModel.Event.OrganisationNotSelected -> organization_selector.error = true
        }
    }

    /**
     * In the pair, first is the default organization (may be null) and second is the full list for
     * the spinner.
     */
    private fun setOrganisationViewState(viewState: LoadingDataViewState<Pair<OrganizationModel?, List<OrganizationModel>>>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> startProgress()
            is LoadingDataViewState.Error -> stopProgress()
            is LoadingDataViewState.Data -> {
                stopProgress()
                // A null payload changes nothing but the progress state; a null default skips the
                // logo, yet the list is still applied and select receives null.
                viewState.data?.let { data ->
                    data.first?.let { defaultData ->
                        val logo = defaultData.logo
                        // Branches are tried in order: an empty logo shows the placeholder, a
                        // valid URL is loaded from the network, and anything else is decoded as
                        // Base64 into a bitmap.
                        when {
                            logo.isEmpty() -> {
                                GlideApp.with(this)
                                    .load(R.drawable.logo_placeholder)
                                    .into(this.logo)
                            }
                            URLUtil.isValidUrl(logo) -> {
                                GlideApp.with(this)
                                    .load(logo)
                                    .into(this.logo)
                            }
                            else -> {
                                // The logo is raw Base64 or a data URI; keep only the part after "base64,"
                                val base64Start = "base64,"
                                val base64reg = ".*$base64Start.*"
                                // Example: "data:image/png;base64,XYZ" matches the pattern and
                                // yields "XYZ", while a bare "XYZ" does not match and is decoded
                                // unchanged.
                                val logoBase64 = logo.takeIf {
                                    Regex(base64reg).matches(logo)
                                }?.run {
                                    // Only the segment right after the first "base64," is kept.
                                    split(Regex(base64Start)).get(1)
                                } ?: logo

                                GlideApp.with(this)
                                    .asBitmap()
                                    .load(Base64.decode(logoBase64, Base64.DEFAULT))
                                    .into(this.logo)

                            }
                        }
                    }

                    spinnerAdapter.updateItems(data.second)
                    // Called after updateItems so the default organization is already among the
                    // adapter's items.
                    organization_selector.select(data.first)
                }
            }
        }
    }

    /**
     * Locks the selector and submit while loading and swaps the arrow for the animated loader.
     */
    private fun startProgress() {
        organization_selector.isEnabled = false
        submit.isEnabled = false
        submit_arrow.visibility = View.GONE
        animation_layout.visibility = View.VISIBLE
        (submit_loader.background as? Animatable)?.start()
    }

    /**
     * Reverses startProgress; it runs for both Error and Data states.
     */
    private fun stopProgress() {
        organization_selector.isEnabled = true
        submit?.isEnabled = true
        submit_arrow?.visibility = View.VISIBLE
        animation_layout?.visibility = View.GONE
        (submit_loader?.background as? Animatable)?.stop()
    }

    /**
     * Shows nothing unless the host is a LoginActivity with a non-null snackbarManager.
     */
    private fun showNoInternetMessage() {
        (activity as? LoginActivity)?.snackbarManager
            ?.createSnackbar(resources.getString(R.string.common_no_internet_connection))
            ?.show()
    }

    private fun showOrganizationPickerErrorMessage() {
        (activity as? LoginActivity)?.snackbarManager
            ?.createSnackbar(resources.getString(R.string.Authentication_OrganizationPicker_Error_CouldNotFetchOrgs))
            ?.show()
    }

    override fun onItemSelected(item: OrganizationModel) {
        loginOrganizationViewModel.onItemSelected(item)
    }

    /**
     * Tapping the empty selector reloads the list, which again goes through the Loading state.
     */
    override fun onEmptyClicked() {
        loginOrganizationViewModel.loadOrganizationList()
    }
}
