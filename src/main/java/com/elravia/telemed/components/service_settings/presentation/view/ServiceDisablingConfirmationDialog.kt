/*
 * Asks the user to confirm disabling a service. The confirm button runs the supplied listener and
 * then closes the dialog; the dismiss button only closes it. Its size comes from dimension
 * resources and is applied each time the dialog resumes.
 */
package com.elravia.telemed.components.service_settings.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog

/**
 * The listener is a var with an empty default, so a caller can set it after construction.
 */
class ServiceDisablingConfirmationDialog(
    var listener: () -> Unit = {}
) :
    FemiBaseDialog() {

    companion object {
        val TAG: String = "ServiceDisablingConfirmationDialog"
    }

    override fun getLayout(): Int
        = R.layout.dialog_disable_service_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.dismiss_btn).setOnClickListener {
            dismiss()
        }

        // Calls listener before dismiss, so the callback runs while the dialog is still shown.
        view.findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            listener()
            dismiss()
        }
    }

    // Sets the size in onResume rather than onViewCreated, since the dialog's window is what gets
    // resized.
    override fun onResume() {
        super.onResume()
        setupDialogSize()
    }

    private fun setupDialogSize() {
        val width = resources.getDimensionPixelSize(R.dimen.switch_services_dialog_width)
        val height = resources.getDimensionPixelSize(R.dimen.switch_services_dialog_height)

        // The safe calls make this do nothing when no dialog or window is present.
        dialog?.window?.setLayout(width, height)

    }
}
