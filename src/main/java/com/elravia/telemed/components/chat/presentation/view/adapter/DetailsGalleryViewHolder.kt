/*
 * Draws one gallery row: a caption, plus either a first-page PDF preview or a Base64-encoded
 * thumbnail loaded with Glide. bind sets the caption, draws the preview and wires the row click,
 * and it also builds an attach listener that draws the preview again when a PDF view is attached
 * to a window. A recycled PDFView cannot load again, so updatePreview swaps in a new one through
 * recreatePdfView, which puts that listener on the new view. Later binds spot the new view because
 * its id no longer matches R.id.pdf_view, then move the listener to a closure over the current
 * model.
 */
package com.elravia.telemed.components.chat.presentation.view.adapter

import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.R
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.GlideRequest
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import kotlinx.android.extensions.LayoutContainer

class DetailsGalleryViewHolder constructor(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    /**
     * Starts as the view from the layout, and recreatePdfView reassigns it, so it is not looked up
     * by id again.
     */
    private var pdfView: PDFView = containerView.findViewById(R.id.pdf_view)
    /**
     * bind assigns this before updatePreview can reach recreatePdfView, which reads it.
     */
    private lateinit var onAttachStateChangeListener: View.OnAttachStateChangeListener

    fun bind(galleryItemModel: GalleryItemModel, listener: DetailsGalleryAdapter.OnItemClickListener) {
        // A PDFView built in code has no id, so a mismatch means recreatePdfView has already run
        // for this holder and the view still carries the listener from an earlier bind.
        val replacedPdfView = pdfView.id != R.id.pdf_view
        if (replacedPdfView) {
            pdfView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        }
        // Captures the current model, so a later attach draws this item's preview and not a
        // previously bound one.
        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                updatePreview(galleryItemModel)
            }

            override fun onViewDetachedFromWindow(v: View) {

            }

        }

        // The PDFView from the original layout never gets this listener; only views built by
        // recreatePdfView do.
        if (replacedPdfView) {
            pdfView.addOnAttachStateChangeListener(onAttachStateChangeListener)
        }
        updateCaption(galleryItemModel)
        // updatePreview may call recreatePdfView, which registers onAttachStateChangeListener, so
        // the listener must already be assigned at this point.
        updatePreview(galleryItemModel)

        // Set again on every bind, so a reused row reports the model it currently shows.
        containerView.setOnClickListener{
            listener.onItemClick(galleryItemModel)
        }
    }

    private fun updatePreview(galleryItemModel: GalleryItemModel){
        // Cleared first so a reused row does not keep the previous item's image.
        containerView.findViewById<ImageView>(R.id.media_img).setImageDrawable(null)
        // Exact string match: any other mimeType value goes to the thumbnail branch.
        if (galleryItemModel.mimeType == "application/pdf") {
            containerView.findViewById<ImageView>(R.id.media_img).visibility = View.GONE

            setLoadingProgressBarVisible(false)
            containerView.findViewById<ImageView>(R.id.media_img).setImageResource(R.drawable.pdf_file_gray_48)
            // A recycled PDFView cannot load again, so swap in a fresh one
            if (pdfView.isRecycled) {
                recreatePdfView()
            }
            pdfView.visibility = View.VISIBLE
            // Loads from the local URI starting at page 0 and scaled to the view width, with swipe
            // and double-tap turned off.
            pdfView.fromUri(galleryItemModel.localUri)
                .enableSwipe(false)
                .defaultPage(0)
                .enableDoubletap(false)
                .swipeHorizontal(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .load()
        } else {
            val thumbnail = galleryItemModel.thumbnail
            // If the thumbnail is null or empty, the PDF view and the progress bar are hidden and
            // the image stays cleared.
            if (thumbnail != null && !thumbnail.isEmpty()) {
                pdfView.visibility = View.GONE
                setLoadingProgressBarVisible(false)

                val requestBuilder: GlideRequest<Drawable> = GlideApp
                    .with(containerView.findViewById<ImageView>(R.id.media_img))
                    .load(Base64.decode(thumbnail, Base64.DEFAULT))
                    .apply(RequestOptions().centerCrop())
                requestBuilder.into(containerView.findViewById<ImageView>(R.id.media_img))

                containerView.findViewById<ImageView>(R.id.media_img).visibility = View.VISIBLE

            } else {
                pdfView.visibility = View.GONE
                setLoadingProgressBarVisible(false)
            }

        }
    }

    private fun recreatePdfView() {
        // The cast throws if the PDF view's parent is not a RelativeLayout.
        val parent = pdfView.parent as RelativeLayout
        val pdfViewLayoutParams = pdfView.layoutParams
        parent.removeView(pdfView)
        pdfView = PDFView(containerView.context, null)
        // Inserted at child index 1 with the old layout params; the new view has no id, and that
        // is how bind recognizes it.
        parent.addView(pdfView, 1, pdfViewLayoutParams)
        // Lets the attach callback draw the preview again once this new view reaches a window.
        pdfView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun updateCaption(galleryItemModel: GalleryItemModel) {
        val caption = containerView.findViewById<FemiTextView>(R.id.media_tv)
        // An empty comment falls back to the name; for example, comment "" with name "scan.pdf"
        // shows "scan.pdf".
        caption.text = if (galleryItemModel.comment.isEmpty()) galleryItemModel.name else galleryItemModel.comment
    }

    private fun setLoadingProgressBarVisible(visible: Boolean) {
        containerView.findViewById<ProgressBar>(R.id.loading_progress).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
