/*
 * A cancellable one-button dialog whose title, message and button caption come from string
 * resource ids stored in the fragment arguments. onAttach resolves the ids into strings, and
 * onViewCreated shows them and wires the button to run the optional listener and close. onResume
 * then sizes the window. The height is computed, not wrapped: the fixed margins and button height,
 * plus the title and message heights measured at their text widths, plus the window's vertical
 * padding. Subclasses reuse this through the protected members and can override onResume to change
 * the cancel rules.
 */
package com.elravia.telemed.components.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import com.elravia.telemed.components.R

open class InformationDialog() : FemiBaseDialog() {

    /**
     * A lambda can't go in a Bundle, so only whether one was given is stored under HAS_LISTENER;
     * the lambda itself lives in the field.
     */
    constructor(
        titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes okButtonCaptionResId: Int,
        listener: (() -> Unit)? = null
    ) : this() {
        arguments = bundleOf(
            TITLE_RES_ID to titleResId,
            MESSAGE_RES_ID to messageResId,
            OK_BUTTON_CAPTION_RES_ID to okButtonCaptionResId,
            HAS_LISTENER to (listener != null)
        )
        this.listener = listener
    }

    // Kept in the arguments, so a dialog the system recreates shows the same texts.
    protected val titleResId: Int get() = requireArguments().getInt(TITLE_RES_ID)
    @get:StringRes protected val messageResId: Int get() = requireArguments().getInt(MESSAGE_RES_ID)
    @get:StringRes protected val okButtonCaptionResId: Int get() = requireArguments().getInt(OK_BUTTON_CAPTION_RES_ID)
    /**
     * Empty after the system recreates the fragment through the no-argument constructor; onCreate
     * handles that case.
     */
    protected var listener: (() -> Unit)? = null

    /**
     * Placeholder until onAttach replaces it with the resolved string; onAttach runs before
     * onViewCreated, so the views get the real text.
     */
    protected var title = TRANSLATION_NA
    protected var message = TRANSLATION_NA
    protected var okButtonCaption = TRANSLATION_NA

    override fun getLayout() = R.layout.dialog_information

    companion object {
        const val TRANSLATION_NA = "N/A"
        private const val TITLE_RES_ID = "title_res_id"
        private const val MESSAGE_RES_ID = "message_res_id"
        private const val OK_BUTTON_CAPTION_RES_ID = "ok_button_caption_res_id"
        private const val HAS_LISTENER = "has_listener"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restore), a dialog that was given a listener has
        // lost it, so its button would skip the listener's action: it closes instead.
        if (listener == null && requireArguments().getBoolean(HAS_LISTENER)) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title_tv).text = title
        view.findViewById<TextView>(R.id.message_tv).text = message
        view.findViewById<Button>(R.id.ok_btn).apply {
            text = okButtonCaption
            setOnClickListener {
                listener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Needs the arguments set by the secondary constructor: requireArguments throws when there are
     * none.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        title = context.getString(titleResId)
        message = context.getString(messageResId)
        okButtonCaption = context.getString(okButtonCaptionResId)
    }

    /**
     * Returns the pixel height of the text wrapped at widthPx, using the size and spacing of the
     * given style.
     */
    private fun calculateTextViewHeight(
        text: String,
        @StyleRes styleResId: Int,
        widthPx: Int,
        context: Context
    ): Int {
        // A TextView built only for measuring, never shown, which supplies the style's text size,
        // typeface and line spacing.
        val styledTextView = TextView(context, null, 0, styleResId)
        val paint = TextPaint().apply {
            isAntiAlias = true
            textSize = styledTextView.textSize
            typeface = styledTextView.typeface
        }
        // StaticLayout wraps the text at widthPx with those settings; its height covers every
        // wrapped line, so a title that wraps onto three lines yields the height of all three,
        // spacing included.
        return StaticLayout(
            text,
            paint,
            widthPx,
            Layout.Alignment.ALIGN_NORMAL,
            styledTextView.lineSpacingMultiplier,
            styledTextView.lineSpacingExtra,
            styledTextView.includeFontPadding
        ).height
    }

    /**
     * Dialog width minus the window's padding on both sides minus the title margin twice; e.g. a
     * width of 300px, padding of 16px on each side and a 20px margin give 300 − 32 − 40 = 228px.
     */
    private fun getTitleTextViewWidth(context: Context): Int {
        val horizontalPadding = (dialog?.window?.decorView?.paddingEnd ?: 0) +
                (dialog?.window?.decorView?.paddingStart ?: 0)
        val dialogWidth =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_width)
        val titleMargins =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_title_horizontal_margin) * 2
        return dialogWidth - horizontalPadding - titleMargins
    }

    /**
     * Same arithmetic as getTitleTextViewWidth and the same margin dimension, so the two widths
     * come out equal.
     */
    private fun getContentTextViewWidth(context: Context): Int {
        val horizontalPadding = (dialog?.window?.decorView?.paddingEnd ?: 0) +
                (dialog?.window?.decorView?.paddingStart ?: 0)
        val dialogWidth =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_width)
        val contentMargins =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_title_horizontal_margin) * 2
        return dialogWidth - horizontalPadding - contentMargins
    }

    /**
     * The fixed part of the height, everything but the two texts, which setupDialogSize adds to
     * the measured text heights.
     */
    private fun getDialogEmptyTitleAndContentHeight(context: Context): Int {
        val topTitleMargin =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_title_top_margin)
        val topContentMargin =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_content_top_margin)
        val bottomContentMargin =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_content_bottom_margin)
        val okBtnHeight =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_ok_button_height)
        val bottomOkBtnMargin =
            context.resources.getDimensionPixelSize(R.dimen.information_dialog_ok_button_bottom_margin)

        return topTitleMargin + topContentMargin + bottomContentMargin + okBtnHeight + bottomOkBtnMargin
    }

    /**
     * Runs once the dialog window is showing, so setupDialogSize can read its decor view padding;
     * it then allows cancelling by back press and outside tap, which subclasses may override.
     */
    override fun onResume() {
        super.onResume()
        setupDialogSize()
        dialog.apply {
            this?.setCancelable(true)
            this?.setCanceledOnTouchOutside(true)
        }
    }

    private fun setupDialogSize() {
        val dialogWidth =
            resources.getDimensionPixelSize(R.dimen.information_dialog_width)
        var dialogHeight = 0
        // Without a context, dialogHeight stays 0 and the window is given zero height.
        context?.let {
            val emptyElementsHeight = getDialogEmptyTitleAndContentHeight(it)

            val titleTextWidth = getTitleTextViewWidth(it)
            val titleTextHeight = calculateTextViewHeight(
                title,
                R.style.DialogTitleLabel,
                titleTextWidth,
                it
            )

            val contentTextWidth = getContentTextViewWidth(it)
            val contentTextHeight = calculateTextViewHeight(
                message,
                R.style.DialogHintMessageLabel,
                contentTextWidth,
                it
            )

            val verticalPadding = (dialog?.window?.decorView?.paddingTop ?: 0) +
                    (dialog?.window?.decorView?.paddingBottom ?: 0)

            // E.g. 120px of fixed parts, a 40px title, a 60px message and 48px of padding give
            // 268px.
            dialogHeight = emptyElementsHeight + titleTextHeight + contentTextHeight + verticalPadding
        }
        // Sets both dimensions in pixels, replacing the layout's own sizing of the window.
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }
}
