/*
 * Shows an HTML statement, fetched through a view model, in a WebView and hides the progress bar
 * once the text arrives. The dependency component is set up and injected in onCreate, dropped in
 * onDestroyView and set up again in onViewCreated, so every new view has a live component. The
 * view model is built from that component's factory, its state is observed for the view's
 * lifetime, and only then is the fetch started.
 */
package com.elravia.telemed.components.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component.AccessibilityStatementComponent
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModel

class AccessibilityStatementFragment : Fragment() {

    private lateinit var viewModel : AccessibilityStatementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeatureProxyInjector.initAccessibilityStatementComponent()
        AccessibilityStatementComponent.get().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AccessibilityStatementComponent.resetComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accessibility_statement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The component is released with each view, so it is initialised again for the new view.
        FeatureProxyInjector.initAccessibilityStatementComponent()
        val factory = AccessibilityStatementComponent.get().accessibilityStatementViewModelFactory()
        viewModel = ViewModelProviders.of(this, factory).get(AccessibilityStatementViewModel::class.java)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not stack extra observers on the view model, which outlives the view.
        viewModel.statementViewState.observe(viewLifecycleOwner, Observer { html ->
            requireView().findViewById<AccessibleProgressBar>(R.id.progress).visibility = View.GONE
            // The HTML string is loaded as given; no base URL is passed, so relative links in it
            // have nothing to resolve against.
            requireView().findViewById<WebView>(R.id.toc_wv).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        })
        viewModel.getAccessibilityStatement()
    }
}
