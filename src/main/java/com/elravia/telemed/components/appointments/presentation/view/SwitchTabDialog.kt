/*
 * Dialog asking the user to confirm a switch to the UNENFORCED or ENFORCED appointment queue. The
 * target key travels in the fragment arguments, and onViewCreated picks the title, main text and
 * subtext from it. The listener lives only on the instance, so the no-argument constructor leaves
 * it null and onCreate then dismisses the dialog. Confirm runs the listener, dismiss closes the
 * dialog, and onResume sets the window width each time the dialog resumes.
 */
package com.elravia.telemed.components.appointments.presentation.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import com.elravia.telemed.components.utils.pix
import com.elravia.telemed.components.utils.screenWidth

class SwitchTabDialog() : FemiBaseDialog() {
    /**
     * Use this constructor to show the dialog. switchTo must be "UNENFORCED" or "ENFORCED", or
     * onViewCreated throws.
     */
    constructor(switchTo: String, listener: () -> Unit) : this() {
        arguments = bundleOf(SWITCH_TO to switchTo)
        this.listener = listener
    }

    // Kept in the arguments, so a dialog the system recreates shows the same texts.
    val switchTo: String get() = requireArguments().getString(SWITCH_TO)!!
    var listener: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.dialog_switch_tab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restore), the dialog has lost its listener, so
        // confirm would do nothing: it closes instead.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three lookups accepts only the two keys, and any other string throws
        // IllegalStateException. A new queue type therefore needs a branch in all three.
        val title = when (switchTo) {
            "UNENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToUnenforced_Title
            "ENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToEnforced_Title
            else -> throw IllegalStateException("unsuitable type")
        }
        val main = when (switchTo) {
            "UNENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToUnenforced_MainText
            "ENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToEnforced_MainText
            else -> throw IllegalStateException("unsuitable type")
        }
        val subtext = when (switchTo) {
            "UNENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToUnenforced_SubText
            "ENFORCED" -> R.string.Appointments_QueueNavigationDialog_ToEnforced_SubText
            else -> throw IllegalStateException("unsuitable type")
        }

        requireView().findViewById<TextView>(R.id.title_tv).text = getString(title)
        requireView().findViewById<TextView>(R.id.warning_tv).text = getString(main)
        requireView().findViewById<TextView>(R.id.subtext_tv).text = getString(subtext)
        requireView().findViewById<Button>(R.id.dismiss_btn).setOnClickListener { dismiss() }
        // Confirm does not dismiss the dialog itself; any closing is left to the listener.
        requireView().findViewById<Button>(R.id.confirm_btn).setOnClickListener { listener?.invoke() }
    }

    override fun onResume() {
        super.onResume()
        setupDialogSize()
    }

    private fun setupDialogSize() {
        dialog?.window?.let {
            // The width is screenWidth() less pix(context, 70f) truncated to Int. For example, a
            // pix result of 210.5 with a screenWidth of 1080 gives 870, and the height wraps the
            // content.
            it.setLayout(screenWidth() - pix(it.context, 70f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        val TAG = "SwitchTabDialog"
        private const val SWITCH_TO = "switch_to"
    }
}
