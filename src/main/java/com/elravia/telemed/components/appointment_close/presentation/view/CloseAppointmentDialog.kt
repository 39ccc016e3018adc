/*
 * Asks the user to pick a reason for closing the appointment. Reason code 0 maps to the completed
 * radio button and code 1 to the participants-unavailable button, and only codes present in
 * reasons are enabled. Checking either button enables confirm, which passes the chosen code to the
 * listener and dismisses the dialog. The dialog cannot be cancelled, so only the dismiss or
 * confirm buttons close it.
 */
package com.elravia.telemed.components.appointment_close.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog

class CloseAppointmentDialog(val reasons: List<Int>, var listener: (Int) -> Unit) :
    FemiBaseDialog() {

    companion object {
        val TAG = "CloseAppointmentDialog"
    }

    override fun getLayout(): Int {
        return R.layout.dialog_close_appointment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<Button>(R.id.dismiss_btn)!!.setOnClickListener {
            dismiss()
        }

        // A reason whose code is not listed gets a disabled button. For example, reasons = [1]
        // leaves only participants-unavailable selectable.
        this.view?.findViewById<RadioButton>(R.id.reason_completed_rb)!!.isEnabled = reasons.contains(0)
        this.view?.findViewById<RadioButton>(R.id.reason_participants_unavailable_rb)!!.isEnabled =
            reasons.contains(1)

        this.view?.findViewById<Button>(R.id.confirm_btn)!!.setOnClickListener {
            // The completed button is checked first and wins if both are checked. If neither is
            // checked, this throws instead of calling the listener.
            val reasonId = when {
                this.view?.findViewById<RadioButton>(R.id.reason_completed_rb)!!.isChecked -> 0
                this.view?.findViewById<RadioButton>(R.id.reason_participants_unavailable_rb)!!.isChecked -> 1
                else -> throw IllegalStateException("Unsupported reason")
            }
            listener.invoke(reasonId)
            dismiss()
        }
        // Turns off cancelling on the DialogFragment itself, and onResume also turns it off on the
        // dialog on every resume.
        isCancelable = false
        handleConfirmButton()
    }

    /**
     * These listeners only ever enable confirm. Unchecking a button never disables it again, so
     * confirm stays enabled once any reason has been picked.
     */
    private fun handleConfirmButton() {

        this.view?.findViewById<RadioButton>(R.id.reason_completed_rb)!!
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setConfirmButtonEnabled(true)
                }
            }
        this.view?.findViewById<RadioButton>(R.id.reason_participants_unavailable_rb)!!
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setConfirmButtonEnabled(true)
                }
            }
    }

    private fun setConfirmButtonEnabled(enabled: Boolean) {
        view?.findViewById<Button>(R.id.confirm_btn)!!.isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        setupDialogSize()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setupDialogSize() {
        val width = resources.getDimensionPixelSize(R.dimen.close_dialog_width)
        val height = resources.getDimensionPixelSize(R.dimen.close_dialog_height)
        dialog?.window?.setLayout(width, height)
    }
}
