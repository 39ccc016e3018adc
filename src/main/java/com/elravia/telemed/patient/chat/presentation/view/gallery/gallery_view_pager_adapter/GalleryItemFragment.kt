/*
 * Shows one gallery item, picked by id, either as a PDF in a PDFView or as an image loaded by
 * Glide. The id comes in through the arguments bundle, and the ViewModel factory is injected in
 * onAttach. onViewCreated then builds the two view models, prepares the views, starts observing,
 * and asks for the gallery items of the current appointment. Every render looks the item up by id
 * in downloadedGalleryAdapterItem. A render runs on each Data state, and for PDFs it also runs
 * whenever the PDFView is attached to a window. A recycled PDFView is swapped for a new one that
 * gets the same attach listener.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.elravia.telemed.patient.presentation.di.component.AppointmentGalleryScreenComponent
import com.github.barteksc.pdfviewer.PDFView

import java.util.Locale

import javax.inject.Inject

@SuppressLint("CheckResult")
class GalleryItemFragment : Fragment(R.layout.gallery_item_layout) {

    private lateinit var chatAppointmentViewModel: ChatAppointmentViewModel
    private lateinit var pdfView: PDFView

    private lateinit var onAttachStateChangeListener: View.OnAttachStateChangeListener

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory
    private lateinit var chatAdapterViewModel: ChatAdapterViewModel

    /**
     * The id matched against GalleryItemModel.id. It stays 0 until setArguments runs.
     */
    private var galleryItemIdArg: Long = 0

    /**
     * Reading the id here means the assignment in newInstance fills the field at once. A null
     * bundle throws on the !! operator. A missing key gives Bundle.getLong's default of 0.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        galleryItemIdArg = args?.getLong(GALLERY_ITEM_ID_KEY)!!
    }

    companion object {
        const val GALLERY_ITEM_ID_KEY = "gallery_item_id_key"

        fun newInstance(galleryItemId: Long): GalleryItemFragment {
            val fragment = GalleryItemFragment()
            val bundle = Bundle()
            bundle.putLong(GALLERY_ITEM_ID_KEY, galleryItemId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onViewCreated, which needs chatViewModelFactory.
        AppointmentGalleryScreenComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter view model belongs to this fragment. The appointment view model belongs to
        // the activity and is shared with it.
        chatAdapterViewModel = ViewModelProviders.of(this, chatViewModelFactory).get(ChatAdapterViewModel::class.java)
        chatAppointmentViewModel = ViewModelProviders.of(requireActivity(), chatViewModelFactory).get(ChatAppointmentViewModel::class.java)

        setupUI(view)

        subscribeToGalleryAdapterItemViewState()

        // The activity's view model must already hold an appointment, or !! throws. Its
        // appointmentId and chatRoomId are what the item flow is requested for.
        chatAppointmentViewModel.appointment!!.run {
            chatAdapterViewModel.flowGalleryAdapterItem(appointmentId, chatRoomId)
        }

    }

    private fun setupUI(view: View) {
        pdfView = view.findViewById<PDFView>(com.femi.patient.nunion.R.id.pdf_view)
        pdfView.visibility = View.GONE
        view.findViewById<TextView>(R.id.page_count_tv).apply {
            visibility = View.GONE
        }

        // Each time the PDFView attaches to a window, this finds the item again and reloads it,
        // but only if it is a PDF. Images are not reloaded here, and detaching does nothing.
        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                val galleryAdapterItem = galleryItemIdArg.let { id ->
                    chatAdapterViewModel.downloadedGalleryAdapterItem.find {
                        it.id == id
                    }
                }
                if (galleryAdapterItem != null) {
                    if (galleryAdapterItem.mimeType == "application/pdf") {
                        updateUI(galleryAdapterItem)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
            }
        }
        pdfView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun subscribeToGalleryAdapterItemViewState() {

        chatAdapterViewModel.galleryAdapterItemViewState.observe(viewLifecycleOwner,
            Observer { viewState -> setGalleryAdapterItemViewState(viewState) })
    }

    /**
     * The list inside Data is not read. The item is looked up in downloadedGalleryAdapterItem
     * instead. If no item has this id, the early return leaves the UI unchanged. Error states are
     * ignored, and any other state throws NoWhenBranchMatchedException.
     */
    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {

        when (viewState) {

            is DataViewState.Error -> {
                // Do nothing
            }

            is DataViewState.Data -> {
                updateUI(
                    galleryItem = galleryItemIdArg.let { id ->
                        chatAdapterViewModel.downloadedGalleryAdapterItem.find {
                            it.id == id
                        }
                    }
                        ?: return
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    private fun updateUI(galleryItem: GalleryItemModel) {

        // Only the exact mime type "application/pdf" takes the PDF branch. Every other type,
        // including none, is loaded as an image.
        if (galleryItem.mimeType == "application/pdf") {
            showPdf(true)

            view?.findViewById<TextView>(R.id.page_count_tv)!!.apply {
                visibility = View.VISIBLE
                // The counter stays blank until the first onPageScroll callback fills it.
                text = ""
            }

            // A recycled PDFView is replaced before loading, so the load targets a view that has
            // not been recycled.
            if (pdfView.isRecycled) {
                recreatePdfView()
            }

            // Loading starts at page 0 with vertical swiping. The counter adds 1 to the zero-based
            // page index, so page 0 of a 5-page file gives "1" and 5 to the page_count format.
            pdfView.fromUri(galleryItem.localUri)
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .onPageScroll { page, _ ->
                    view?.findViewById<TextView>(R.id.page_count_tv)!!
                        .text = String.format(
                            Locale.getDefault(),
                            getString(R.string.page_count),
                            (page + 1).toString(), pdfView.pageCount
                        )
                }
                .load()
        } else {
            showPdf(false)
            // Glide's request is bound to the photo view itself. CENTER_INSIDE downsampling lets
            // the image shrink to fit the view without being cropped.
            GlideApp.with(view?.findViewById<View>(R.id.photo_view)!!)
                .load(galleryItem.localUri)
                .apply(RequestOptions().downsample(DownsampleStrategy.CENTER_INSIDE))
                .into(view?.findViewById<ImageView>(R.id.photo_view)!!)
        }
    }

    /**
     * The parent must be a RelativeLayout, or the cast throws. The new view is inserted at child
     * index 2 with the old view's layout params, and it is created with the application context.
     */
    private fun recreatePdfView() {
        val layout = pdfView.parent as RelativeLayout
        val lp: ViewGroup.LayoutParams = pdfView.layoutParams

        layout.removeView(pdfView)
        pdfView = PDFView(requireContext().applicationContext, null)
        layout.addView(
            pdfView,
            2,
            lp
        )

        // The reattach listener is added to recreated views as well as to the one from the layout.
        pdfView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    /**
     * The PDF view and the photo view are always shown one at a time.
     */
    private fun showPdf(showPdf: Boolean) {
        pdfView.visibility = if (showPdf) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.photo_view)!!.visibility = if (showPdf) View.GONE else View.VISIBLE
    }
}
