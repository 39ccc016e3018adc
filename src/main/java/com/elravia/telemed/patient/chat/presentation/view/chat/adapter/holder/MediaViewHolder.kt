/*
 * Binds one chat attachment (an image, or any other type drawn as a PDF) to its row: the preview,
 * the caption, the two status icons, the progress bars and the dimmed PDF background. A full bind
 * sets every part, while a payload bind refreshes only the parts its payloads name. Taps go to the
 * listener according to the file's load state and status. The PDFView is released in onRecycle and
 * rebuilt on the next load, and its attach listener reloads the PDF when the view returns to the
 * window. Long clicks pass through a 200 ms timer and a counter that every instance shares.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.graphics.PorterDuff
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util.ChatAdapterPayloads
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.extensions.LayoutContainer

/**
 * All views are found through containerView, and every user action is passed on to listener.
 */
class MediaViewHolder(override val containerView: View,
                      val listener: OnChatContentAdapterListener) : BaseChatViewHolder<BaseChatModel>(containerView), LayoutContainer {

    /**
     * This is a var because recreatePdfView replaces the view once onRecycle has released it.
     */
    private var previewPdf: PDFView
    /**
     * The field holds the last attach listener added, so the next setClickListeners or
     * recreatePdfView can remove it first; this keeps at most one listener from this holder on the
     * view.
     */
    private var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    /**
     * Holds the timer from the most recent long click so onRecycle can dispose it.
     */
    private var updatesSubscription: Disposable? = null

    init {
        previewPdf = containerView.findViewById(R.id.preview_pdf)
        // DST_IN keeps the drawable's own pixels and scales them by the alpha of light_white.
        containerView.findViewById<ProgressBar>(R.id.progress_bar_small).indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(containerView.context, R.color.light_white), PorterDuff.Mode.DST_IN)
    }

    /**
     * Partial bind: each payload refreshes only its part, and unknown payloads are ignored. The
     * comment, mime type and file state payloads rebuild the click listeners because those lambdas
     * capture the model object.
     */
    override fun bind(baseModel: BaseChatModel, payloads: List<ChatAdapterPayloads>) {
        val model = baseModel as ChatMediaAdapterModel

        payloads.forEach {
            when (it) {
                ChatAdapterPayloads.MediaComment -> {
                    setClickListeners(model)
                    containerView.findViewById<FemiTextView>(R.id.message_text).text = model.comment
                }
                ChatAdapterPayloads.MediaMimeType -> {
                    setClickListeners(model)
                    setupMimeType(model)
                }
                ChatAdapterPayloads.MediaFileState -> {
                    setClickListeners(model)
                    setupFileState(model)
                }
                ChatAdapterPayloads.MediaProgress -> {
                    // The bar is never drawn below 15: progress 3.7 becomes 3 and shows 15, while
                    // 42.9 shows 42.
                    containerView.findViewById<ProgressBar>(R.id.progress_bar).progress = Math.max(15, (model.progress).toInt())
                }
                else -> {
                }
            }
        }
    }

    /**
     * A full bind sets the progress, listeners, accessibility text, preview and state views, in
     * that order.
     */
    override fun bind(baseModel: BaseChatModel) {
        val model = baseModel as ChatMediaAdapterModel

        containerView.findViewById<ProgressBar>(R.id.progress_bar)
            .progress = Math.max(15, (model.progress).toInt())

        setClickListeners(model)

        containerView.findViewById<ImageView>(R.id.preview_img)
            .contentDescription =
            when {
                // A file on disk takes the UploadedFile text with an empty format argument. An
                // uploaded file that is not yet downloaded gets the download label, and any other
                // case gets empty text.
                isDownloaded(model.localFileUri) -> {
                    itemView.context.getString(
                        R.string.MobileAccessibility_Details_Files_UploadedFile,
                        ""
                    )
                }
                model.fileStatusEnum == FileStatusEnum.UPLOADED -> {
                    itemView.context.getString(
                        R.string.MobileAccessibility_WaitingRoom_DownloadImage_Button_Label
                    )
                }
                else -> {
                    ""
                }
            }

        setupMimeType(model)
        setupFileState(model)

    }

    /**
     * Derives the caption, icons, progress bars and PDF dimming from fileLoadStateEnum,
     * fileStatusEnum and whether the local file exists.
     */
    private fun setupFileState(model: ChatMediaAdapterModel) {
        containerView.findViewById<FemiTextView>(R.id.message_text).text =
            when {
                // Once loading has finished, the caption depends on the server status: the comment
                // when uploaded, an approval notice when created or rejected, and empty otherwise.
                model.fileLoadStateEnum == FileLoadStateEnum.FINISHED -> {
                    when (model.fileStatusEnum) {
                        FileStatusEnum.UPLOADED -> {
                            model.comment
                        }
                        FileStatusEnum.CREATED -> {
                            itemView?.resources?.getString(R.string.chat_waiting_for_approval)
                        }
                        FileStatusEnum.REJECTED -> {
                            itemView?.resources?.getString(R.string.chat_not_approved)
                        }
                        else -> {
                            ""
                        }
                    }
                }

                // A failed load shows the failure text only when the local file exists.
                model.fileLoadStateEnum == FileLoadStateEnum.FAILED -> {
                    if (isDownloaded(model.localFileUri)) {
                        itemView?.resources?.getString(R.string.mediaUpload_failed_to_upload)
                    } else {
                        ""
                    }
                }

                else -> {
                    ""
                }
            }

        containerView.findViewById<ImageView>(R.id.status_icon_large).apply {
            // Kotlin's && binds tighter than ||, so this reads as (not on disk and not loading) or
            // FAILED. FAILED is always shown, and FINISHED with the file on disk is hidden.
            visibility =
                if (!isDownloaded(model.localFileUri) &&
                    !listOf(FileLoadStateEnum.IN_PROGRESS, FileLoadStateEnum.PENDING)
                        .contains(model.fileLoadStateEnum) ||
                    listOf(FileLoadStateEnum.FAILED).contains(model.fileLoadStateEnum)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // CREATED and unknown statuses share one rule: an exclamation mark if the load failed,
            // otherwise a clock.
            setImageDrawable(ContextCompat.getDrawable(
                context,
                when (model.fileStatusEnum) {
                    FileStatusEnum.CREATED ->
                        if (model.fileLoadStateEnum == FileLoadStateEnum.FAILED) {
                            R.drawable.exclamation_outline_white_50
                        } else {
                            R.drawable.clock_outline_white_50
                        }
                    FileStatusEnum.REJECTED ->
                        R.drawable.not_approved_white_50
                    FileStatusEnum.UPLOADED ->
                        R.drawable.download_outline_white_50
                    else ->
                        if (model.fileLoadStateEnum == FileLoadStateEnum.FAILED) {
                            R.drawable.exclamation_outline_white_50
                        } else {
                            R.drawable.clock_outline_white_50
                        }
                }
            ))
        }

        containerView.findViewById<ImageView>(R.id.status_icon_small).apply {
            // The small status icon is hidden during a load and after a failure.
            visibility = when (model.fileLoadStateEnum) {
                FileLoadStateEnum.FAILED,
                FileLoadStateEnum.IN_PROGRESS,
                FileLoadStateEnum.PENDING ->
                    View.GONE
                else ->
                    View.VISIBLE
            }
            setImageDrawable(ContextCompat.getDrawable(
                context,
                when (model.fileStatusEnum) {
                    FileStatusEnum.CREATED ->
                        R.drawable.hourglass_white_12
                    FileStatusEnum.REJECTED ->
                        R.drawable.naked_x_white_12
                    else ->
                        R.drawable.check_white_12
                }
            ))
        }

        // Both progress bars share one rule and are visible only in IN_PROGRESS or PENDING.
        containerView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
            if (model.fileLoadStateEnum == FileLoadStateEnum.IN_PROGRESS || model.fileLoadStateEnum == FileLoadStateEnum.PENDING) {
                View.VISIBLE
            } else {
                View.GONE
            }
        containerView.findViewById<ProgressBar>(R.id.progress_bar_small).visibility =
            if (model.fileLoadStateEnum == FileLoadStateEnum.IN_PROGRESS || model.fileLoadStateEnum == FileLoadStateEnum.PENDING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // PDFs get a medium_black filter with alpha 51 of 255 (about 20%) unless they are
        // uploaded, finished and on disk.
        if (model.mimeType == "application/pdf") {
            val color = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.medium_black
                ), 51
            )

            if (model.fileStatusEnum == FileStatusEnum.UPLOADED &&
                model.fileLoadStateEnum == FileLoadStateEnum.FINISHED &&
                isDownloaded(model.localFileUri)
            ) {
                containerView.findViewById<RelativeLayout>(R.id.image_container).background.clearColorFilter()
            } else {
                containerView.findViewById<RelativeLayout>(R.id.image_container).background.setColorFilter(
                    color,
                    PorterDuff.Mode.DARKEN
                )
            }
        } else {
            // Clearing the filter here stops a reused holder from keeping the dimmed background of
            // an earlier PDF item.
            containerView.findViewById<RelativeLayout>(R.id.image_container).background.clearColorFilter()
        }
    }

    private fun setupMimeType(model: ChatMediaAdapterModel) {
        // Every type that is not one of the known image types is shown as a PDF
        when {
            // The match is exact against these three strings, so a type such as image/gif takes
            // the PDF branch.
            model.mimeType !in listOf("image/png", "image/jpeg", "image/*") -> {
                // The thumbnail is a Base64 string decoded to bytes for Glide, then center-cropped
                // with 40 px rounded corners.
                if (model.thumbnail.isNotEmpty()) {
                    previewPdf.visibility = View.GONE
                    GlideApp.with(containerView.findViewById<ImageView>(R.id.preview_img))
                        .load(Base64.decode(model.thumbnail, Base64.DEFAULT))
                        .thumbnail(1f)
                        .apply(
                            RequestOptions().transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(40)
                                )
                            )
                        )
                        .into(containerView.findViewById<ImageView>(R.id.preview_img))
                } else {
                    // With no thumbnail, a file on disk is rendered in the PDFView, and otherwise
                    // a generic PDF icon is shown.
                    if (isDownloaded(model.localFileUri)) {
                        loadAndShowPdfPreview(model)
                    } else {
                        previewPdf.visibility = View.GONE
                        GlideApp.with(containerView.findViewById<ImageView>(R.id.preview_img))
                            .load(R.drawable.pdf_file_gray_48)
                            .centerInside()
                            .into(containerView.findViewById<ImageView>(R.id.preview_img))
                    }
                }
            }
            else -> {
                // The image branch always hides the PDFView, which may still be visible from an
                // earlier PDF item.
                previewPdf.visibility = View.GONE
                if (model.thumbnail.isNotEmpty()) {
                    GlideApp.with(containerView.findViewById<ImageView>(R.id.preview_img))
                        .load(Base64.decode(model.thumbnail, Base64.DEFAULT))
                        .thumbnail(0.5f)
                        .apply(
                            RequestOptions().transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(40)
                                )
                            )
                        )
                        .into(containerView.findViewById<ImageView>(R.id.preview_img))
                } else if (isDownloaded(model.localFileUri)) {
                    // With no thumbnail, the file on disk is loaded directly, and a preview at 0.2
                    // of full size is requested first.
                    GlideApp.with(containerView.findViewById<ImageView>(R.id.preview_img))
                        .load(model.localFileUri)
                        .thumbnail(0.2f)
                        .apply(
                            RequestOptions().transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(40)
                                )
                            )
                        )
                        .into(containerView.findViewById<ImageView>(R.id.preview_img))
                } else {
                    // Clearing cancels any pending Glide request into this view, so an earlier
                    // item's image cannot land here later.
                    GlideApp.with(containerView.findViewById<ImageView>(R.id.preview_img))
                        .clear(containerView.findViewById<ImageView>(R.id.preview_img))
                    containerView.findViewById<ImageView>(R.id.preview_img).setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Taps act only on FINISHED or FAILED loads. A finished upload opens when on disk and
     * downloads otherwise, a failed load goes to onFailedUploadClicked, and other states ignore
     * the tap.
     */
    private fun setClickListeners(model: ChatMediaAdapterModel) {
        val listener = View.OnClickListener {
            when (model.fileLoadStateEnum) {
                FileLoadStateEnum.FINISHED -> {
                    if (model.fileStatusEnum == FileStatusEnum.UPLOADED) {
                        if (isDownloaded(model.localFileUri)) {
                            this@MediaViewHolder.listener.onOpenMedia(model)
                        } else {
                            this@MediaViewHolder.listener.onDownloadMedia(model)
                        }
                    }
                }
                FileLoadStateEnum.FAILED -> {
                    this@MediaViewHolder.listener.onFailedUploadClicked(model)
                }
                else -> {
                }
            }
        }

        // The old listener is removed before a new one is made, so rebinding does not stack reload
        // callbacks.
        previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            // On re-attach, a PDF with no thumbnail that is on disk is reloaded;
            // loadAndShowPdfPreview rebuilds the view first if it was released.
            override fun onViewAttachedToWindow(v: View?) {
                if (model.mimeType == "application/pdf" &&
                    model.thumbnail.isEmpty() &&
                    isDownloaded(model.localFileUri)
                ) {
                    loadAndShowPdfPreview(model)
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
            }
        }

        // The large status icon gets only the tap listener, while the PDF and image previews also
        // route long clicks through performLongClick.
        containerView.findViewById<ImageView>(R.id.status_icon_large).setOnClickListener(listener)

        previewPdf.setOnClickListener(listener)
        previewPdf.setOnLongClickListener { performLongClick(model) }
        previewPdf.addOnAttachStateChangeListener(onAttachStateChangeListener)

        containerView.findViewById<ImageView>(R.id.preview_img).setOnClickListener(listener)
        containerView.findViewById<ImageView>(R.id.preview_img)
            .setOnLongClickListener { performLongClick(model) }
    }

    /**
     * Must rebuild a released PDFView before loading, since load works on whatever previewPdf
     * currently holds.
     */
    internal fun loadAndShowPdfPreview(model: ChatMediaAdapterModel) {
        if (previewPdf.isRecycled) {
            recreatePdfView(model)
        }
        load(model)
    }

    /**
     * Swaps a released PDFView for a new one with the same parent and layout params, then rebinds
     * listeners onto it.
     */
    private fun recreatePdfView(model: ChatMediaAdapterModel) {
        val parent = previewPdf.parent as RelativeLayout
        val layoutParams = previewPdf.layoutParams

        previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        parent.removeView(previewPdf)

        // The new view is built with the application context.
        previewPdf = PDFView(
            containerView.findViewById<ImageView>(R.id.preview_img).context.applicationContext,
            null
        )

        // Index 1 sets the new view's place in the parent's child order, which decides what it
        // draws above or below.
        parent.addView(previewPdf, 1, layoutParams)
        setClickListeners(model)
    }

    /**
     * Shows page 0 fitted to width, with swipe and double-tap off; long presses inside the PDF
     * take the same debounced path.
     */
    private fun load(model: ChatMediaAdapterModel) {
        previewPdf.apply {
            visibility = View.VISIBLE

            fromUri(model.localFileUri)
                .enableSwipe(false)
                .defaultPage(0)
                .enableDoubletap(false)
                .swipeHorizontal(false)
                .onLongPress { performLongClick(model) }
                .pageFitPolicy(FitPolicy.WIDTH)
                .load()
        }
    }

    /**
     * Every long click bumps the shared counter and starts its own 200 ms timer. Each timer calls
     * onLongClick only if the counter is exactly 1, then resets it to 0. For example, two long
     * clicks within 200 ms push the counter to 2: the first timer sees 2 and resets, the second
     * sees 0, and neither notifies. Returning true consumes the long click.
     */
    private fun performLongClick(model: ChatMediaAdapterModel): Boolean {
        longClicksCounter ++

        // Notify only if exactly one long click was registered within the delay
        updatesSubscription = Observable.timer(CLICK_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (longClicksCounter == 1) {
                    listener.onLongClick(model)
                }
                longClicksCounter = 0
            }
            .subscribe()

        return true
    }

    /**
     * After this, previewPdf.isRecycled makes the next loadAndShowPdfPreview build a fresh view.
     */
    fun onRecycle() {
        if (updatesSubscription?.isDisposed == false) {
            updatesSubscription?.dispose()
        }
        previewPdf.recycle()
        previewPdf.setOnClickListener(null)
        previewPdf.setOnLongClickListener(null)
        previewPdf.removeOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    /**
     * True only when the uri is non-null and a file exists at its path.
     */
    private fun isDownloaded(uri: Uri?): Boolean {
        return uri != null && File(uri.path).exists()
    }

    companion object {
        /**
         * Lives in the companion object, so long clicks on different items within the delay are
         * counted together.
         */
        private var longClicksCounter = 0
        private const val CLICK_DELAY = 200L
    }
}
