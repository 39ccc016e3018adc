/*
 * Asks the user to confirm cancelling an appointment. The dismiss button only closes the dialog,
 * while the confirm button runs the callback once and then closes it. On each resume, the window
 * gets a fixed size and the dialog stays cancellable by back press or an outside touch.
 */
package com.elravia.telemed.components.appointment_close.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog

class CancelAppointmentDialog(var listener: (() -> Unit)?) : FemiBaseDialog() {

    companion object {
        val TAG = "CancelAppointmentDialog"
    }

    override fun getLayout(): Int {
        return R.layout.dialog_cancel_appointment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<Button>(R.id.dismiss_btn)!!.setOnClickListener {
            dismiss()
        }

        this.view?.findViewById<Button>(R.id.confirm_btn)!!.setOnClickListener {
            // The listener is cleared after its first call. A second tap before the dismissal
            // finishes then finds null and runs nothing.
            listener?.invoke()
            listener = null
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window size is applied here because the dialog window exists by onResume.
        setupDialogSize()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun setupDialogSize() {
        val width = resources.getDimensionPixelSize(R.dimen.cancel_dialog_width)
        val height = resources.getDimensionPixelSize(R.dimen.cancel_dialog_height)
        dialog?.window?.setLayout(width, height)
    }
}
