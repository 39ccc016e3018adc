/*
 * Shows a PDF from a URI inside a chat parent, with a page indicator. Arguments flow from
 * newInstance through setArguments into the URI and name fields, as in the other viewers.
 * onCreateView logs a "Media Expanded" event of type pdf. onViewCreated sets up the PDFView for
 * vertical swiping and double-tap, opening at the first page, and updates page_tv as pages scroll.
 * onShow hides the parent's toolbar icons and sets the title to a non-empty file name.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.patient.R
import com.github.barteksc.pdfviewer.PDFView
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import java.util.Locale

class PdfViewFragment : BasicFragment() {

    private lateinit var fileUri: Uri
    private lateinit var fileName: String

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null Bundle or a missing FILE_URI makes this throw through !!, so a URI is required.
        fileUri = args?.getParcelable<Uri>(FILE_URI)!!
        // This line only runs with non-null args. A missing name becomes empty, which skips the
        // title change in onShow.
        fileName = args.getString(FILE_NAME, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The event is logged each time the view is created, not once per fragment.
        Analytics.with(activity).track("Media Expanded", Properties().putValue("type", "pdf"))

        return inflater.inflate(R.layout.fragment_pdf_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll callback's page is zero-based. For example, page 2 of a 5-page file passes
        // "3" and 5 to the page_count format string. Both the text view and the page count are
        // looked up again from requireView() on every scroll event.
        requireView().findViewById<PDFView>(R.id.pdf_view).apply {
            fromUri(fileUri)
                .enableSwipe(true)
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .onPageScroll { page, _ ->
                    requireView().findViewById<FemiTextView>(R.id.page_tv).text = String.format(
                        Locale.getDefault(),
                        this@PdfViewFragment.resources.getString(R.string.page_count),
                        (page + 1).toString(),
                        requireView().findViewById<PDFView>(R.id.pdf_view).pageCount
                    )
                }
                .load()
        }
    }

    /**
     * As with the image viewer, backFromStack is ignored, and parents lacking an interface are
     * skipped through as?.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)

        if (fileName.isNotEmpty()) {
            (parentFragment as? IToolbarController)?.setToolbarTitle(fileName)
        }
    }


    companion object {


        /**
         * These keys are public, while the other viewers keep their argument keys private.
         */
        const val FILE_URI = "FILE_URI"
        const val FILE_NAME = "FILE_NAME"

        fun newInstance(fileUri: Uri, fileName: String): PdfViewFragment {
            val fragment = PdfViewFragment()
            // bundleOf() with no pairs gives an empty Bundle, which apply then fills.
            fragment.arguments = bundleOf().apply {
                putParcelable(FILE_URI, fileUri)
                putString(FILE_NAME, fileName)
            }
            return fragment
        }
    }
}
