/*
 * Shows the availability calendar in a WebView and switches between content, loading and error
 * groups. The Dagger component is set up on attach and reset on detach. The view model's
 * view-state LiveData drives the screen: Data loads the URI, while Loading and Error switch the
 * groups. Content appears only when the WebView reports the page finished, and main-frame load
 * errors go back to the view model.
 */
package com.elravia.telemed.components.availability_calendar.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.availability_calendar.presentation.di.component.AvailabilityCalendarComponent
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModel
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModelFactory
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import javax.inject.Inject

class CalendarFragment : Fragment() {

    @Inject
    lateinit var availabilityCalendarViewModelFactory: AvailabilityCalendarViewModelFactory

    private lateinit var availabilityCalendarViewModel: AvailabilityCalendarViewModel

    /**
     * The component must be initialised before inject runs, and both steps must finish before
     * onViewCreated reads the lateinit factory, which otherwise throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FeatureProxyInjector.initAvailabilityCalendarComponent()
        AvailabilityCalendarComponent.get().inject(this)
    }

    override fun onDetach() {
        super.onDetach()
        // This is paired with the init in onAttach, so every new attachment runs
        // initAvailabilityCalendarComponent again.
        AvailabilityCalendarComponent.resetComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.availability_calendar_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider is tied to this fragment, the same instance survives configuration
        // changes. The factory is used only when no instance exists yet.
        availabilityCalendarViewModel =
            ViewModelProviders.of(this, availabilityCalendarViewModelFactory)
                .get(AvailabilityCalendarViewModel::class.java)

        // Using viewLifecycleOwner stops delivery once the view is destroyed, so the requireView
        // calls in setViewState always have a view.
        availabilityCalendarViewModel.availabilityCalendarViewStateLiveData.observe(
            viewLifecycleOwner,
            this::setViewState
        )

        setupUI()
        // Reload is called after setupUI, so the WebView client and settings are already in place
        // before any Data state triggers loadUrl.
        availabilityCalendarViewModel.reload()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupUI() {
        with(requireView().findViewById<WebView>(R.id.calendar_wv).settings) {
            // The calendar page needs JavaScript and DOM storage, which is why the method
            // suppresses the SetJavaScriptEnabled lint check.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        requireView().findViewById<WebView>(R.id.calendar_wv).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Reveal the page only when no error state has been reported meanwhile
                    val value = availabilityCalendarViewModel.availabilityCalendarViewStateLiveData.value
                    // An Error state or a null state leaves the groups as they are. The isAdded
                    // check skips the reveal once the fragment is detached.
                    if ((value is AvailabilityCalendarViewModel.ViewState.Loading ||
                        value is AvailabilityCalendarViewModel.ViewState.Data) && isAdded
                    ) {
                        showContent()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Failures for sub-resources are ignored so they never reach onWebViewError.
                    // The URL passed on may be null.
                    if (request?.isForMainFrame == true) {
                        availabilityCalendarViewModel.onWebViewError(view?.url)
                    }
                }
            }

        requireView().findViewById<TextView>(R.id.try_again_button).setOnClickListener {
            availabilityCalendarViewModel.reload()
        }
    }

    private fun setViewState(viewState: AvailabilityCalendarViewModel.ViewState?) {
        // A null state matches no branch and changes nothing. Data alone does not reveal content,
        // because showContent runs only from onPageFinished.
        when (viewState) {
            is AvailabilityCalendarViewModel.ViewState.Data -> {
                requireView().findViewById<WebView>(R.id.calendar_wv)
                    .loadUrl(viewState.calendarUri.toString())
            }
            is AvailabilityCalendarViewModel.ViewState.Error -> {
                showError()
            }
            is AvailabilityCalendarViewModel.ViewState.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * Each of the three show methods leaves exactly one of the content, loading and error groups
     * visible.
     */
    private fun showContent() {
        requireView().findViewById<View>(R.id.content_group).isVisible = true
        requireView().findViewById<View>(R.id.loading_group).isVisible = false
        requireView().findViewById<View>(R.id.error_group).isVisible = false
    }

    private fun showLoading() {
        requireView().findViewById<View>(R.id.content_group).isVisible = false
        requireView().findViewById<View>(R.id.loading_group).isVisible = true
        requireView().findViewById<View>(R.id.error_group).isVisible = false
    }

    private fun showError() {
        requireView().findViewById<View>(R.id.content_group).isVisible = false
        requireView().findViewById<View>(R.id.loading_group).isVisible = false
        requireView().findViewById<View>(R.id.error_group).isVisible = true
    }

    companion object {
        fun newInstance() =
            CalendarFragment()
    }
}
