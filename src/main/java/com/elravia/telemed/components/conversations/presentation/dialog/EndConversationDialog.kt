/*
 * Shows a confirmation dialog for ending a consultation and logs its display to Segment analytics
 * once the view is ready. The host assigns listener before showing; confirming calls onEnd and
 * closes, while cancelling only closes. Dismissal is skipped once the fragment state is saved.
 */
package com.elravia.telemed.components.conversations.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class EndConversationDialog : DialogFragment() {

    var listener: EndConversationDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the user must pick a button.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_end_consultation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.with(activity as Context)
            .track("Notification shown", Properties().putValue("name", "EndConsultation").putValue("type", "dialog"))

        this.view?.findViewById<FemiButton>(R.id.ok_btn)?.setOnClickListener {
            listener?.onEnd()
            dismiss()
        }
        this.view?.findViewById<FemiButton>(R.id.cancel_btn)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Skipping dismissal after state save avoids the IllegalStateException a fragment transaction
     * throws at that point; the dialog simply stays open.
     */
    override fun dismiss() {
        if (!this.isStateSaved) {
            super.dismiss()
        }
    }
}
