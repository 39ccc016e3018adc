package com.elravia.telemed.components.dialogs

import android.os.Bundle
import android.view.View
import com.elravia.telemed.components.R

/**
 * Asks whether to discard the appointment being created. "Not yet" closes the dialog; discard
 * only calls the listener, which decides what to close.
 */
class DiscardAppointmentDialog : FemiBaseDialog() {

    // A plain field, so a recreated dialog has no listener until one is set again.
    private var listener: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.dialog_discard_changes

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.not_yet_tv).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.discard_tv).setOnClickListener {
            listener?.invoke()
        }
    }
}
