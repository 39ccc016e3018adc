/*
 * Shows one appointment attachment, either a PDF with a page counter or an image, for the gallery
 * item id passed in its arguments. Dependencies are injected in onAttach, before onViewCreated
 * uses the factories. onViewCreated then builds an activity-scoped details view model and a
 * fragment-scoped gallery view model, sets up the views and subscribes to both. A successful
 * details load asks the gallery view model for that appointment's items, and each item list it
 * emits is searched for this fragment's id and handed to updateUI. updateUI first requests a
 * download, then renders once the item reports it is downloaded.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.chat.presentation.di.component.DetailsGalleryScreenComponent
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.github.barteksc.pdfviewer.PDFView
import java.util.Locale
import javax.inject.Inject

class DetailsGalleryItemFragment : Fragment(R.layout.gallery_item_layout) {
    @Inject
    lateinit var detailsGalleryScreenVMFactory: DetailsGalleryScreenVMFactory

    @Inject
    lateinit var detailsViewModelFactory: AppointmentDetailsViewModelFactory

    private lateinit var detailsViewModel: AppointmentDetailsViewModel

    private lateinit var detailsGalleryViewModel: DetailsGalleryViewModel

    /**
     * Filled from the arguments in setArguments and stays 0 until then.
     */
    private var galleryItemIdArg: Long = 0

    /**
     * Set when a download is requested and not cleared in this class, so updateUI requests at most
     * one download per fragment instance.
     */
    private var isDownloading = false

    /**
     * Replaced by recreatePdfView whenever the current instance reports it is recycled.
     */
    private lateinit var pdfView: PDFView

    /**
     * Built in setupUI, but it is registered only on the replacement views created by
     * recreatePdfView.
     */
    private lateinit var onAttachStateChangeListener: View.OnAttachStateChangeListener

    companion object {
        const val GALLERY_ITEM_ID_KEY = "gallery_item_id_key"

        /**
         * Used by DetailsGalleryViewPagerAdapter, which passes the page's item id.
         */
        fun newInstance(galleryItemId: Long): DetailsGalleryItemFragment {
            return DetailsGalleryItemFragment().apply {
                arguments = Bundle().apply {
                    putLong(GALLERY_ITEM_ID_KEY, galleryItemId)
                }
            }
        }
    }

    /**
     * Reading the id here keeps galleryItemIdArg in step with every arguments bundle set on the
     * fragment; a null bundle throws because of the !!.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        galleryItemIdArg = args!!.getLong(GALLERY_ITEM_ID_KEY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onViewCreated, which reads both factories.
        DetailsGalleryScreenComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this view model is shared with anything else in the same
        // activity that asks for it; the gallery view model below belongs to this fragment.
        detailsViewModel = ViewModelProviders.of(
            requireActivity(), detailsViewModelFactory
        )[AppointmentDetailsViewModel::class.java]

        detailsGalleryViewModel = ViewModelProviders.of(
            this, detailsGalleryScreenVMFactory
        )[DetailsGalleryViewModel::class.java]

        // setupUI runs before the subscriptions so pdfView and the listener are assigned before
        // any observer can reach updateUI.
        setupUI(view)
        subscribeToDetailAppointmentViewState()
        subscribeToGalleryAdapterItemViewState()
    }

    private fun setupUI(view: View) {
        pdfView = view.findViewById(R.id.pdf_view)
        pdfView.visibility = View.GONE
        requireView().findViewById<FemiTextView>(R.id.page_tv).visibility = View.GONE

        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // When a recreated PDF view attaches, the current item is looked up again in the
                // cached gallery list and re-rendered, but only if it is a PDF.
                detailsGalleryViewModel.galleryItems.firstOrNull {
                    it.id == galleryItemIdArg
                }?.let { galleryItemModel ->
                    if (galleryItemModel.mimeType == "application/pdf") {
                        updateUI(galleryItemModel)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
            }
        }
    }

    private fun subscribeToDetailAppointmentViewState() {
        detailsViewModel.appointmentViewStates.observe(
            viewLifecycleOwner, this::setDetailAppointmentViewState
        )
    }

    /**
     * Only a successful details load starts loading the gallery; every other state falls through
     * to Unit so that the when expression still has a value.
     */
    private fun setDetailAppointmentViewState(viewState: AppointmentDetailsViewModel.DetailsViewState) =
        when (viewState) {
            is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState -> {
                viewState.appointmentDetailsModel.run {
                    detailsGalleryViewModel.flowGalleryAdapterItem(
                        appointmentId = appointmentId,
                        roomId = chatRoomId
                    )
                }
            }
            else -> {
                Unit
            }
        }

    private fun subscribeToGalleryAdapterItemViewState() {
        detailsGalleryViewModel.galleryAdapterItemViewState.observe(
            viewLifecycleOwner,
            this::setGalleryAdapterItemViewState
        )
    }

    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Assumes a Data state carries a non-null list. If no item matches this fragment's
                // id, the view is left unchanged.
                viewState.data!!.firstOrNull {
                    it.id == galleryItemIdArg
                }?.let { galleryItemModel ->
                    updateUI(galleryItemModel)
                }
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * Handles three cases in order: not downloaded and no request yet, not downloaded with a
     * request pending, and downloaded.
     */
    private fun updateUI(galleryItem: GalleryItemModel) {
        // if not downloaded try to download
        if (!galleryItem.isDownloaded && !isDownloading) {
            // Set before the call so that a re-entrant emission during the request cannot start a
            // second download.
            isDownloading = true
            detailsGalleryViewModel.saveAndDownloadFile(
                fileMetaDataId = galleryItem.fileMetaDataId,
                fileUri = galleryItem.localUri,
                downloadRoute = galleryItem.downloadRoute
            )
            return
        }

        // still not downloaded, ignore
        if (!galleryItem.isDownloaded) {
            return
        }

        if (galleryItem.mimeType == "application/pdf") {
            showPdf(true)
            requireView().findViewById<FemiTextView>(R.id.page_tv)
                .apply {
                    visibility = View.VISIBLE
                    // Cleared so that no stale text shows until the first onPageScroll callback
                    // fills it in.
                    text = ""
                }

            if (pdfView.isRecycled) {
                // A recycled PDFView is swapped for a fresh one before fromUri is called.
                recreatePdfView()
            }

            pdfView.fromUri(galleryItem.localUri)
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .onPageScroll { page, _ ->
                    requireView().findViewById<FemiTextView>(R.id.page_tv)
                        .run {
                            // page is zero-based and is shown one-based. For example, the first
                            // page of a 5-page file is formatted with 1 and 5.
                            text = String.format(
                                Locale.getDefault(), getString(R.string.page_count),
                                page + 1, pdfView.pageCount
                            )
                        }
                }.load()
        } else {
            showPdf(false)
            // CENTER_INSIDE decodes the image no larger than needed to fit inside the photo view,
            // which keeps large images from being decoded at full size.
            GlideApp.with(requireView().findViewById<View>(R.id.photo_view))
                .load(galleryItem.localUri)
                .apply(
                    RequestOptions()
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                )
                .into(requireView().findViewById<ImageView>(R.id.photo_view))
        }
    }

    private fun recreatePdfView() {
        // The cast requires the PDF view's parent to be a RelativeLayout, and it throws otherwise.
        val layout = pdfView.parent as RelativeLayout
        val params = pdfView.layoutParams
        layout.removeView(pdfView)

        // The replacement is built on the application context.
        pdfView = PDFView(requireContext().applicationContext, null)
        // The removed view's layout params are reused, so the new view is sized the same way as
        // the one it replaces.
        layout.addView(pdfView, 2, params)
        pdfView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun showPdf(showPdf: Boolean) {
        // The PDF and photo views always get opposite visibility.
        pdfView.visibility = if (showPdf) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.photo_view).run {
            visibility = if (showPdf) View.GONE else View.VISIBLE
        }
    }
}
