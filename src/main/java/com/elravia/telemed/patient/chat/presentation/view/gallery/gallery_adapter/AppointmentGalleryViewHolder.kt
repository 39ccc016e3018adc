/*
 * Draws one gallery tile: a preview (image, base64 thumbnail, placeholder or rendered PDF first
 * page), a status icon, a caption and a determinate progress bar. A full bind runs listeners,
 * preview, file state and progress in that order, so the caption set by the preview is then
 * replaced by setupFileState. A payload bind reruns only the parts named by each payload. The
 * PDFView is swapped for a new one once recycled, and an attach-state listener reloads PDF
 * previews when the view is reattached. Long clicks are debounced through a counter shared by
 * every holder.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter

import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.diff_util.GalleryAdapterPayloads
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_media_item.*

class AppointmentGalleryViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Reassigned by recreatePdfView, so it is a var and may not be the view first found in the
    // layout.
    private var previewPdf: PDFView

    init {
        previewPdf = itemView.findViewById(R.id.preview_pdf)
    }

    // Assigned on each setupListeners call; recreatePdfView and recycle read it, so a bind must
    // run before either.
    private lateinit var onAttachStateChangeListener: View.OnAttachStateChangeListener
    private var updatesSubscription: Disposable? = null
    // True only after recreatePdfView has attached the listener to the current PDFView; reset by
    // recycle.
    private var attachListenerAdded = false

    fun bind(galleryItemModel: GalleryItemModel, listener: AppointmentGalleryListAdapter.OnItemClickListener) {
        setupListeners(galleryItemModel, listener)
        updatePreview(galleryItemModel)
        setupFileState(galleryItemModel)
        setupProgress(galleryItemModel)

        // Reported on each full bind, but only for uploaded files whose load failed.
        if (galleryItemModel.fileStatusEnum == FileStatusEnum.UPLOADED) {
            if (galleryItemModel.fileLoadStateEnum == FileLoadStateEnum.FAILED) {
                listener.onDownloadError(galleryItemModel)
            }
        }
    }

    // Preview and file-state payloads also rerun setupListeners, so the click lambdas capture the
    // new model.
    fun bind(galleryItemModel: GalleryItemModel, listener: AppointmentGalleryListAdapter.OnItemClickListener, payloads: List<GalleryAdapterPayloads>) {
        payloads.forEach { payload ->
            when (payload) {
                GalleryAdapterPayloads.GalleyProgress -> setupProgress(galleryItemModel)
                GalleryAdapterPayloads.GalleyComment -> setupFileState(galleryItemModel)
                GalleryAdapterPayloads.GalleyUpdatePreview -> {
                    setupListeners(galleryItemModel, listener)
                    updatePreview(galleryItemModel)
                }
                GalleryAdapterPayloads.GalleyFileState -> {
                    setupListeners(galleryItemModel, listener)
                    setupFileState(galleryItemModel)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun setupProgress(galleryItemModel: GalleryItemModel) {
        // Never shows less than 15: a progress of 3.7 becomes 3, then 15; 42.9 becomes 42.
        progress_bar_determinate.progress = max(galleryItemModel.progress.toInt(), 15)
    }

    private fun setupListeners(galleryItemModel: GalleryItemModel, listener: AppointmentGalleryListAdapter.OnItemClickListener) {
        // The old listener is removed before being replaced, so a view never holds two listeners
        // that reload different files.
        if (attachListenerAdded) {
            previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        }

        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Each reattach reloads the PDF from the model captured at the latest
                // setupListeners call.
                if (galleryItemModel.mimeType == "application/pdf") {
                    loadAndShowPdfPreview(galleryItemModel.localUri)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }

        // Re-added only when a listener was already on the view, which happens only after
        // recreatePdfView.
        if (attachListenerAdded) {
            previewPdf.addOnAttachStateChangeListener(onAttachStateChangeListener)
        }

        containerView.setOnClickListener { listener.onItemClick(galleryItemModel) }
        containerView.setOnLongClickListener { performLongClick(galleryItemModel, listener) }
    }

    private fun setupFileState(galleryItemModel: GalleryItemModel) {
        // The bar shows only while the load is IN_PROGRESS or PENDING.
        progress_bar_determinate.visibility = if (galleryItemModel.fileLoadStateEnum == FileLoadStateEnum.IN_PROGRESS
            || galleryItemModel.fileLoadStateEnum == FileLoadStateEnum.PENDING) View.VISIBLE else View.GONE
        // Visible when the file is not downloaded and not loading, or when the load FAILED in any
        // case; e.g. downloaded but FAILED shows it, not downloaded but PENDING hides it.
        status_icon.visibility = if (!galleryItemModel.isDownloaded
            && !listOf(FileLoadStateEnum.IN_PROGRESS, FileLoadStateEnum.PENDING).contains(galleryItemModel.fileLoadStateEnum)
            || listOf(FileLoadStateEnum.FAILED).contains(galleryItemModel.fileLoadStateEnum))
            View.VISIBLE else View.GONE
        status_icon.setImageDrawable(ContextCompat.getDrawable(status_icon.context,
            when (galleryItemModel.fileStatusEnum) {
                FileStatusEnum.CREATED -> R.drawable.clock_outline_white_50
                FileStatusEnum.REJECTED -> R.drawable.not_approved_white_50
                FileStatusEnum.UPLOADED -> R.drawable.download_outline_white_50
                else -> {
                    // Any status other than the three listed gets the exclamation icon only when
                    // the load failed.
                    if (galleryItemModel.fileLoadStateEnum == FileLoadStateEnum.FAILED) {
                        R.drawable.exclamation_outline_white_50
                    } else {
                        R.drawable.clock_outline_white_50
                    }
                }
            }))
        status_icon.contentDescription = if (galleryItemModel.fileStatusEnum == FileStatusEnum.UPLOADED)
            status_icon.context.getString(R.string.MobileAccessibility_WaitingRoom_DownloadImage_Button_Label) else ""
        // The caption depends first on load state; while IN_PROGRESS or PENDING it is empty.
        media_tv.text = when (galleryItemModel.fileLoadStateEnum) {
            FileLoadStateEnum.FINISHED -> {
                when (galleryItemModel.fileStatusEnum) {
                    FileStatusEnum.CREATED -> containerView.resources.getString(R.string.chat_waiting_for_approval)
                    FileStatusEnum.REJECTED -> containerView.resources.getString(R.string.appointment_сhat_not_approved)
                    FileStatusEnum.UPLOADED -> if (galleryItemModel.comment.isNotEmpty()) galleryItemModel.comment else galleryItemModel.name
                    else -> {
                        ""
                    }
                }
            }
            FileLoadStateEnum.FAILED -> {
                containerView.resources.getString(R.string.mediaUpload_failed_to_upload)
            }
            else -> {
                ""
            }
        }
        // Downloaded files wrap the caption in the uploaded-file accessibility string.
        media_tv.contentDescription = if (!galleryItemModel.isDownloaded) {
                media_tv.text
            } else {
                media_tv.context.getString(R.string.MobileAccessibility_Details_Files_UploadedFile, media_tv.text)
            }

        // INVISIBLE keeps the caption's space, so the layout does not shift while loading.
        media_tv.visibility = if (galleryItemModel.fileLoadStateEnum == FileLoadStateEnum.IN_PROGRESS) View.INVISIBLE else View.VISIBLE
    }

    private fun updatePreview(galleryItemModel: GalleryItemModel) {
        // Cleared first so the previous item's image does not linger while Glide loads the new
        // one.
        media_img.setImageDrawable(null)

        media_tv.text = if (galleryItemModel.comment.isNotEmpty()) galleryItemModel.comment else galleryItemModel.name
        loading_progress.visibility = View.GONE
        media_tv.contentDescription = if (!galleryItemModel.isDownloaded) {
            media_tv.text
        } else {
            containerView.context.getString(R.string.MobileAccessibility_Details_Files_UploadedFile, media_tv.text)
        }

        previewPdf.visibility = View.GONE
        // A local file wins over the thumbnail, and the thumbnail wins over the placeholder.
        when {
            galleryItemModel.isDownloaded -> {
                showDownloadedSrc(galleryItemModel.mimeType, galleryItemModel.localUri)
            }
            galleryItemModel.thumbnail.isNotEmpty() -> {
                showThumbnailSrc(galleryItemModel.mimeType, galleryItemModel.thumbnail)
            }
            else -> {
                showPlaceholderSrc(galleryItemModel.mimeType)
            }
        }
    }

    private fun showDownloadedSrc(mimeType: String, localUri: Uri) {
        // Any type not matched by isImageSrc is rendered as a PDF.
        if (isImageSrc(mimeType)) {
            GlideApp
                .with(media_img)
                .load(localUri)
                .thumbnail(0.2f)
                .apply(RequestOptions().centerCrop())
                .into(media_img)
        } else {
            previewPdf.visibility = View.VISIBLE
            loadAndShowPdfPreview(localUri)
        }
    }

    private fun showThumbnailSrc(mimeType: String, thumbnail: String) {
        // Image thumbnails are previewed at half size; other types at full size.
        val scaleFactor = if (isImageSrc(mimeType)) 0.5f else 1f
        GlideApp
            .with(media_img)
            .load(Base64.decode(thumbnail, Base64.DEFAULT))
            .thumbnail(scaleFactor)
            .apply(RequestOptions().centerCrop())
            .into(media_img)
    }

    private fun showPlaceholderSrc(mimeType: String) {
        GlideApp
            .with(media_img)
            .load(
                if (isImageSrc(mimeType)) android.R.color.transparent else R.drawable.pdf_file_gray_48
            ).centerInside()
            .into(media_img)
    }

    // Exact matches only; "image/gif" returns false and takes the PDF or placeholder path.
    private fun isImageSrc(mimeType: String) =
        mimeType == "image/*" || mimeType == "image/jpeg" || mimeType == "image/png"

    // A recycled PDFView can't load again, so it is replaced with a fresh one first
    internal fun loadAndShowPdfPreview(localUri: Uri) {
        if (previewPdf.isRecycled) {
            recreatePdfView()
        }

        load(localUri)
    }

    private fun recreatePdfView() {
        // The parent must be a RelativeLayout, or the cast throws.
        val parentLayout = previewPdf.parent as RelativeLayout
        val oldPdfLayoutParams = previewPdf.layoutParams
        previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        parentLayout.removeView(previewPdf)
        previewPdf = PDFView(previewPdf.context.applicationContext, null)
        // Reinserted at index 1 with the old layout params, so position and stacking match the
        // removed view.
        parentLayout.addView(previewPdf, 1, oldPdfLayoutParams)
        previewPdf.setOnTouchListener(null)
        // The flag makes later setupListeners calls swap the listener on this new view.
        previewPdf.addOnAttachStateChangeListener(onAttachStateChangeListener)
        attachListenerAdded = true
    }

    private fun load(localUri: Uri) {
        previewPdf.visibility = View.VISIBLE
        // Shows a static preview: first page, width-fitted, with swiping and double-tap off.
        previewPdf
            .fromUri(localUri)
            .enableSwipe(false)
            .defaultPage(0)
            .enableDoubletap(false)
            .swipeHorizontal(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .load()
    }

    private fun performLongClick(galleryItemModel: GalleryItemModel, listener: AppointmentGalleryListAdapter.OnItemClickListener): Boolean {
        // The counter lives in the companion object, so long clicks on any tile add to it. After
        // 200 ms the timer fires onLongClick only if the count is exactly 1, then resets it. Two
        // long clicks within 200 ms make it 2: the first timer skips the callback and resets to 0,
        // and the second then sees 0.
        longClicksCounter++
        updatesSubscription = Observable.timer(CLICK_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (longClicksCounter == 1) {
                    listener.onLongClick(galleryItemModel)
                }
                longClicksCounter = 0
            }
            .subscribe()
        // Returning true consumes the long click.
        return true
    }

    // Disposes only the latest timer, then recycles the PDFView; the next loadAndShowPdfPreview
    // sees isRecycled and builds a new view.
    fun recycle() {
        updatesSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        previewPdf.recycle()
        previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        attachListenerAdded = false
    }

    companion object {
        private var longClicksCounter = 0
        /**
         * Debounce window for long clicks, in milliseconds.
         */
        private const val CLICK_DELAY = 200L
    }

}
