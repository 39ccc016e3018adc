/*
 * Shows the terms and conditions in a WebView. Once the view exists, it subscribes to
 * FemiPatientFlow's fetchTermsAndConditions and loads the returned HTML, or the bundled
 * license_text when the result is blank. Both the success and error handlers hide the progress
 * bar. The subscription is held in a CompositeDisposable that is cleared in onDestroyView.
 */
package com.elravia.telemed.patient.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.elravia.telemed.components.OLD_CORE.FemiPatientFlow
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.patient.R

import io.reactivex.disposables.CompositeDisposable

class TermsFragment : Fragment() {

    companion object {
        @JvmStatic
        val TAG: String = TermsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): TermsFragment {
            return TermsFragment()
        }
    }

    /**
     * The disposable lives as long as the fragment. clear() disposes the current subscriptions but
     * leaves the container usable, so a recreated view can add a new fetch.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_terms_simple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable.add(
            FemiPatientFlow.getInstance()
                .fetchTermsAndConditions()
                .subscribe({
                    it.let {
                        // The result is copied into a local var so the blank-string fallback can
                        // replace it.
                        var html = it

                        // fall back to the bundled licence text when nothing was fetched
                        if (html.isNullOrBlank()) {
                            html = resources.getString(R.string.license_text)
                        }

                        // The HTML is loaded as text/html in UTF-8, with no base URL and no
                        // history URL.
                        this.view?.findViewById<WebView>(R.id.toc_wv)!!
                            .loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                    }

                    // The progress bar is hidden only after the content is handed to the WebView.
                    // The ?. chain skips this step if the view is gone.
                    this.view?.findViewById<AccessibleProgressBar>(R.id.progress)
                        ?.let {
                            it.visibility = View.GONE
                        }
                }, {
                    // On error, only the progress bar is hidden. The WebView keeps whatever the
                    // layout inflated.
                    this.view?.findViewById<AccessibleProgressBar>(R.id.progress)
                        ?.let {
                            it.visibility = View.GONE
                        }
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing here drops a fetch that is still pending, so its callbacks no longer run for
        // this view.
        disposable.clear()
    }
}
