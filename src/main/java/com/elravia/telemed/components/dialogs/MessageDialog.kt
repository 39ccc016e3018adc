package com.elravia.telemed.components.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton

/**
 * This dialog presents string loaded from string resources as argument and shows them into common dialog layout.
 *
 * Dialog can be manually created using constructor or instantiated with [.newInstance]
 *
 */
class MessageDialog : FemiBaseDialog() {
    companion object {
        val TAG: String = "MessageDialog"
        private const val TITLE_RES_ID = "title_res_id"
        private const val CONTENT_RES_ID = "content_res_id"
        private const val CLOSE_BUTTON_RES_ID = "close_button_res_id"
        private const val IS_CLOSE_BUTTON_ALL_CAPS = "is_close_button_all_caps"
        private const val CANCELABLE = "cancelable"

        /**
         * Sets only title and content; the close button keeps its layout text and, with no
         * cancelable flag stored, the dialog cannot be cancelled.
         */
        fun newInstance(@StringRes titleRes: Int, @StringRes contentRes: Int): MessageDialog {
            val bundle = Bundle()
            bundle.putInt(TITLE_RES_ID, titleRes)
            bundle.putInt(CONTENT_RES_ID, contentRes)
            val messageDialog = MessageDialog()
            messageDialog.arguments = bundle
            return messageDialog
        }
    }

    /**
     * Held only in this field, not in arguments, so it is lost when the fragment is recreated.
     */
    private var listener: View.OnClickListener? = null
    private var dismissedByButton = false

    override fun getLayout(): Int {
        return R.layout.dialog_message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // Arguments must come from newInstance or Builder; a dialog made with the bare
            // constructor has none and throws here.
            findViewById<TextView>(R.id.header).text = getString(arguments!!.getInt(TITLE_RES_ID))
            findViewById<TextView>(R.id.text).text = getString(arguments!!.getInt(CONTENT_RES_ID))

            // Builder always stores this key, with -1 meaning no caption was chosen, so the
            // layout's text is kept.
            if (arguments!!.containsKey(CLOSE_BUTTON_RES_ID) && arguments!![CLOSE_BUTTON_RES_ID] != -1) {
                findViewById<Button>(R.id.ok_btn).setText(arguments!!.getInt(CLOSE_BUTTON_RES_ID))
            }

            if (arguments!!.containsKey(IS_CLOSE_BUTTON_ALL_CAPS)) {
                findViewById<Button>(R.id.ok_btn).isAllCaps = arguments!!.getBoolean(IS_CLOSE_BUTTON_ALL_CAPS)
            } else {
                findViewById<FemiButton>(R.id.ok_btn).isAllCaps = false
            }

            // Dismisses first, then passes the clicked view; onDismiss then skips its own call.
            findViewById<View>(R.id.ok_btn).setOnClickListener { v ->
                dismissedByButton = true
                dismiss()
                listener?.onClick(v)
            }
            // A missing key reads as false, so newInstance dialogs are not cancelable while
            // Builder defaults to true.
            isCancelable = arguments?.getBoolean(CANCELABLE) ?: true
        }
    }

    /**
     * Register a callback to be invoked when dialog is dismissed.
     *
     * @param onClickListener The callback that will run
     */
    fun setOnClickListener(onClickListener: View.OnClickListener) {
        listener = onClickListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on dismissals not caused by the button, e.g. back press when cancelable, so the
        // listener must accept a null view.
        if (!dismissedByButton) listener?.onClick(null)
        dismissedByButton = false
    }

    /**
     * Defaults: layout caption, caps off, cancelable.
     */
    class Builder(@StringRes private val titleResResId: Int, @StringRes private val contentResResId: Int) {
        @StringRes
        private var closeButtonResId: Int = -1
        private var isCloseButtonTextAllCaps = false
        private var cancelable = true

        /**
         * Set resource id value of the close button text.
         *
         * @param closeButtonResId resource id to the text of close button
         * @return Builder
         */
        fun setCloseButtonResId(@StringRes closeButtonResId: Int): Builder {
            this.closeButtonResId = closeButtonResId
            return this
        }

        /**
         * Determine whether close button text for this dialog should be displayed as all caps.
         *
         * @param isCloseButtonTextAllCaps set value to true make button text all caps
         * @return Builder
         */
        fun setCloseButtonTextAllCaps(isCloseButtonTextAllCaps: Boolean): Builder {
            this.isCloseButtonTextAllCaps = isCloseButtonTextAllCaps
            return this
        }

        /**
         * Sets whether this dialog is cancelable with the [KeyEvent.KEYCODE_BACK] key.
         *
         * @param cancelable set value to true make dialog cancelable
         * @return Builder
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Writes every key, so each optional branch in onCreateView is applied.
         */
        fun build(): MessageDialog {
            val messageDialog = MessageDialog()
            val bundle = Bundle()
            bundle.putInt(TITLE_RES_ID, titleResResId)
            bundle.putInt(CONTENT_RES_ID, contentResResId)
            bundle.putInt(CLOSE_BUTTON_RES_ID, closeButtonResId)
            bundle.putBoolean(IS_CLOSE_BUTTON_ALL_CAPS, isCloseButtonTextAllCaps)
            bundle.putBoolean(CANCELABLE, cancelable)
            messageDialog.arguments = bundle
            return messageDialog
        }
    }
}
